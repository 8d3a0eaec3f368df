package holder2;

/**
 * Created by SessionHolder; the first commit reads nothing from it.
 */
public class Session {
}
