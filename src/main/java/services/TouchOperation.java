package services;

/**
 * A role of the back-office client that no caller in this program asks for by this name.
 */
public interface TouchOperation {
}
