/*
 * Iterator base whose remove always throws UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  protected UnmodifiableIterator() {}
  @Deprecated
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
