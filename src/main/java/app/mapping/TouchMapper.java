package app.mapping;

/**
 * Row mapper of the touch data handed to its store's Provider.
 */
public class TouchMapper {
}
