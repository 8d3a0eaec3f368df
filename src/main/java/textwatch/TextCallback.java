/*
 * A package-private single-method interface, so only code in this package can use it, and it can
 * be given as a lambda.
 */
package textwatch;

/**
 * Receives the text that a watcher delivers.
 */
interface TextCallback {
    void onText(String text);
}
