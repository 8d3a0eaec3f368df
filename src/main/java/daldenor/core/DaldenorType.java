/*
 * Lists the supported device types. Each has the server code it is matched by, a default host, an
 * optional socket port, a terminal API port and an auto-connect flag.
 */
package daldenor.core;

public enum DaldenorType {
    /**
     * Emulator has no socket port and an API port of 0, so toEndpoint gives it an Endpoint whose
     * port is null.
     */
    Emulator("MOB_EMULATOR", "localhost", null, 0, true),
    QR_CODE("MOB_QRCODE", "localhost", 12412, 7500, true),
    FISKAL_PRO("MOB_FISKALPRO", "localhost", 6090, 0, false),
    PAPAYA("MOB_PAPAYA", "localhost", 13083, 13083, true);

    private final String code;
    private final String address;
    private final Integer defaultPort;
    private final int apiPort;
    private final boolean autoConnect;

    DaldenorType(String code, String address, Integer defaultPort, int apiPort, boolean autoConnect) {
        this.code = code;
        this.address = address;
        this.defaultPort = defaultPort;
        this.apiPort = apiPort;
        this.autoConnect = autoConnect;
    }

    /**
     * Matches the server code exactly and case-sensitively. An unknown or null value throws
     * IllegalArgumentException, so "MOB_papaya" fails.
     */
    public static DaldenorType fromServerValue(String value) {
        for (DaldenorType type : values()) {
            if (type.code.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid server value of DaldenorType enum: " + value);
    }

    public int getApiPort() {
        return apiPort;
    }

    public Endpoint toEndpoint() {
        return new Endpoint(address, defaultPort);
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }
}
