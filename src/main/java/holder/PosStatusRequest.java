package holder;

/**
 * A request for the card terminal's state; it carries no values.
 */
public class PosStatusRequest {
}
