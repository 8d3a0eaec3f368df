/*
 * Array-backed ImmutableList where only the first length slots of elements belong to the list. get
 * checks the index against length and rejects null slots. Copies use System.arraycopy.
 */
package app.core;

import java.util.Objects;

final class RegularImmutableList<E> extends ImmutableList<E> {
  static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);

  /**
   * The array is used without copying, so the caller must not change it afterwards.
   */
  final transient Object[] elements;
  private final transient int length;

  RegularImmutableList(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final E get(int index) {
    Checks.checkIndex(index, length, "index");
    Object element = elements[index];
    Objects.requireNonNull(element);
    return (E) element;
  }

  @Override
  final int copyIntoArray(Object[] dst, int dstOffset) {
    // The bulk copy replaces the element-by-element loop in the base class and copies exactly
    // length slots.
    System.arraycopy(elements, 0, dst, dstOffset, length);
    return dstOffset + length;
  }

  @Override
  final Object[] internalArray() {
    return elements;
  }

  @Override
  final int arrayOffset() {
    return 0;
  }

  @Override final int arrayLength() {
    return length;
  }
}
