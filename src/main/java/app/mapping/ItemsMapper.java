package app.mapping;

/**
 * Row mapper of the items data handed to its store's Provider.
 */
public class ItemsMapper {
}
