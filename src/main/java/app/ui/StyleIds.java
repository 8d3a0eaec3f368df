/*
 * Holds a single compile-time int constant named styleId, nothing else.
 */
package app.ui;

public final class StyleIds {
  public static final int styleId = 2131820898;
}
