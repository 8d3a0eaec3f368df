package usecase;

/**
 * Made by logging.LoggerFactory.createReporter; nothing asks it for more yet.
 */
public class Reporter {
}
