package app.response;

/**
 * Reply to SaveLogData, which carries nothing but the code.
 */
public class SaveLogResponse {
}
