package common;

/**
 * A stored row or record that has an id.
 */
public interface ResultTag {

    Long getId();
}
