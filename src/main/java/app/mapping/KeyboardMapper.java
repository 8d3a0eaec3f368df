package app.mapping;

/**
 * Row mapper of the keyboard data handed to its store's Provider.
 */
public class KeyboardMapper {
}
