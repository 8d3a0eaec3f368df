/*
 * Holds two compile-time int constants, drawableId1 and drawableId2, nothing else.
 */
package app.ui;

public final class DrawableIds {
  public static final int drawableId1 = 2131165562;
  public static final int drawableId2 = 2131165563;
}
