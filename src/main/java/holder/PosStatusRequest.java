package holder;

/**
 * Empty request for the terminal's status (diagnosis) call.
 */
public class PosStatusRequest {
}
