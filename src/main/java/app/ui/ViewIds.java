/*
 * Holds three compile-time int constants, viewId1 to viewId3, nothing else.
 */
package app.ui;

public final class ViewIds {
  public static final int viewId1 = 2131034116;

  public static final int viewId2 = 2131034117;

  public static final int viewId3 = 2131034118;
}
