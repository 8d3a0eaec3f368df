/*
 * Read-only, random-access List base that never holds null elements. Reads go through size() and
 * get(i), which subclasses supply. Iterators are ListItr instances over this list. Every mutating
 * List method throws UnsupportedOperationException. equals and hashCode follow the java.util.List
 * contract, so these lists compare equal to other lists with the same elements.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

  /**
   * length may be smaller than elements.length, and only the first length slots count. A length of
   * 0 always returns the shared EMPTY instance.
   */
  static <E> ImmutableList<E> asImmutableList(Object[] elements, int length) {
    switch (length) {
      case 0:
        return (ImmutableList<E>) RegularImmutableList.EMPTY;
      default:
        return new RegularImmutableList<E>(elements, length);
    }
  }

  public static <E> ImmutableList<E> of(E e1, E e2) {
    Object[] array = {e1, e2};
    // Nulls are rejected here so that get can rely on every slot being non-null. For example,
    // of(x, null) throws with the message "at index 1".
    for (int i = 0; i < array.length; i++) {
      if (array[i] == null) {
        throw new NullPointerException("at index " + i);
      }
    }
    return asImmutableList(array, array.length);
  }

  ImmutableList() {}

  @Override public final Iterator<E> iterator() {
    return listIterator(0);
  }

  @Override public final ListIterator<E> listIterator() {
    return listIterator(0);
  }

  @Override public final UnmodifiableListIterator<E> listIterator(int index) {
    // index may equal size(), which places the cursor after the last element. All empty lists
    // share one iterator.
    Checks.checkPositionIndex(index, size(), "index");
    if (isEmpty()) {
      return (UnmodifiableListIterator<E>) emptyIterator;
    }
    return new ListItr<E>(this, index);
  }

  @Override
  public final int indexOf(@CheckForNull Object object) {
    // Because elements are never null, a null query cannot match, so this returns -1 without
    // scanning.
    if (object == null) {
      return -1;
    }
    for (int i = 0, n = size(); i < n; i++) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  private static final UnmodifiableListIterator<Object> emptyIterator
      = new ListItr<Object>(RegularImmutableList.EMPTY, 0);

  @Override
  public final int lastIndexOf(@CheckForNull Object object) {
    if (object == null) {
      return -1;
    }
    for (int i = size() - 1; i >= 0; i--) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final boolean contains(@CheckForNull Object object) {
    return indexOf(object) >= 0;
  }

  @Override
  int copyIntoArray(Object[] dst, int offset) {
    int size = size();
    for (int i = 0; i < size; i++) {
      dst[offset + i] = get(i);
    }
    return offset + size;
  }

  @Override
  public final boolean equals(@CheckForNull Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof List)) {
      return false;
    }

    List<?> that = (List<?>) object;
    int size = size();
    if (size != that.size()) {
      return false;
    }

    // A RandomAccess list is compared by index. Other lists are walked with two iterators, and
    // both must run out together for the result to be true.
    if (that instanceof RandomAccess) {
      for (int i = 0; i < size; ++i) {
        if (!Equality.equal(get(i), that.get(i))) {
          return false;
        }
      }
      return true;
    } else {
      Iterator<E> ours = iterator();
      Iterator<?> theirs = that.iterator();
      while (ours.hasNext()) {
        if (!theirs.hasNext() || !Equality.equal(ours.next(), theirs.next())) {
          return false;
        }
      }
      return !theirs.hasNext();
    }
  }

  @Override
  public final int hashCode() {
    int size = size();
    int result = 1;
    // Uses the List hash formula. For example, [a, b] gives 31 * (31 + a.hashCode()) +
    // b.hashCode().
    for (int i = 0; i < size; ++i) {
      result = 31 * result + get(i).hashCode();
    }

    return result;
  }

  @Override
  @Deprecated
  public final void add(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean addAll(int index, Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final E remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final E set(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableList<E> subList(int fromIndex, int toIndex) {
    // If the range covers the whole list, the list itself is returned. An empty range returns
    // EMPTY. Any other range becomes a SubList view that starts at fromIndex.
    Checks.checkRange(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    if (length == size()) {
      return this;
    }
    switch (length) {
      case 0:
        return (ImmutableList<E>) RegularImmutableList.EMPTY;
      default:
        return new SubList(this, fromIndex, length);
    }
  }
}
