package common;

/**
 * A row of the stock module's lists, known by its id.
 */
public interface ResultTag {
    Long getId();
}
