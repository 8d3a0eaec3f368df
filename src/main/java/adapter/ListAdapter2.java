/*
 * Flat list contract: count, get, remove, and undo of a removal.
 */
package adapter;

public abstract class ListAdapter2<T> {

    public abstract int size2();

    public abstract T getItem(int position);

    public abstract void removeItem(int index);

    public abstract int restoreItem();

}
