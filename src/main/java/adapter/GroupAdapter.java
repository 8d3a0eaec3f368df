package adapter;

public abstract class GroupAdapter<T, U> {

  public abstract void setChildItem(int groupPosition, U updated);

  public abstract void setGroupItem(int groupPosition, T updated);

  /**
   * Returns the child count of the group at groupPosition.
   */
  public abstract int getChildCount(int groupPosition);

  public abstract U getChildItem(int groupPosition, int childPosition);

  public abstract int getGroupCount();

  public abstract T getGroupItem(int groupPosition);

  public abstract void removeChild(int groupPosition, int childPosition);

  /**
   * Removes group item expands its children.
   *
   * @return count of resulting items
   */
  public abstract int expandGroup(int groupPosition);

  /**
   * Reverts the last {@link #expandGroup(int)} or {@link #removeChild(int, int)} call.
   *
   * @return packed position of the restored group or child item, or -1 if nothing could be reverted
   */
  public abstract long undoLastMove();
}
