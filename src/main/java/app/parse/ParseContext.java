package app.parse;

/**
 * Names the parsing step in JsonReader's unknown-value errors.
 */
public class ParseContext {
}
