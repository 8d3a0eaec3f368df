/*
 * Holds a single compile-time int constant named colorId, nothing else.
 */
package app.ui;

public final class ColorIds {
  public static final int colorId = 2131361817;
}
