/*
 * Has no constants, so a State reference can only be null.
 */
package fiscal;

/**
 * eKasa JSON enumeration read by JsonReader. No reader in this program asks for it, so no value
 * is known yet: every read reports an unknown value.
 */
public enum State {
    ;
}
