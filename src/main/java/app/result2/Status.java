package app.result2;

/**
 * Status class for SUCCESS and FAILURE only - keep it clear and simple
 */
public enum Status {
    /**
     * Result checks its status against exactly these two constants.
     */
    SUCCESS,
    FAILURE;
}
