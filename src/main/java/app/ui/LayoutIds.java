/*
 * Holds a single compile-time int constant named layoutId, nothing else.
 */
package app.ui;

public final class LayoutIds {

  public static final int layoutId = 2130969346;
}
