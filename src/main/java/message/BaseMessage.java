/*
 * Keeps the service id that subclasses write into their header's ServiceID field.
 */
package message;

class BaseMessage {

    private final String serviceId;

    BaseMessage(String serviceId) {
        this.serviceId = serviceId;
    }

    String getServiceId() {
        return serviceId;
    }
}
