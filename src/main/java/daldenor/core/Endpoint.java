/*
 * Holds a host and an optional port, and parses "host" or "host:port" overrides, falling back to a
 * given port.
 */
package daldenor.core;

class Endpoint {
    final String host;
    final Integer port;

    Endpoint(String host, Integer port) {
        this.host = host;
        this.port = port;
    }

    static Endpoint parse(String host, Integer port) {
        // For "box:" or "a:b:c" the port part is not numeric, and Integer.valueOf throws
        // NumberFormatException.
        String[] parts = host.split(":", 2);

        String localhost = parts[0];
        if (parts.length == 2) {
            port = Integer.valueOf(parts[1]);
        }
        return new Endpoint(localhost, port);
    }

    @Override
    public String toString() {
        return host + (port != null ? ":" + port : "");
    }
}
