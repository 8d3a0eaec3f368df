package app.mapping;

/**
 * Row mapper of the assortment data handed to its store's Provider.
 */
public class AssortmentMapper {
}
