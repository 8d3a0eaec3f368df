package app.mapping;

/**
 * Row mapper of the line data handed to its store's Provider.
 */
public class LineMapper {
}
