package holder2;

/**
 * Created by ConfigHolder and SessionHolder; the first commit reads nothing from it.
 */
public class Config {
}
