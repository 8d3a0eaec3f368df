/*
 * ListIterator base for read-only lists. Its add, set and the inherited remove all throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E>
    implements ListIterator<E> {
  protected UnmodifiableListIterator() {}
  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }
  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
