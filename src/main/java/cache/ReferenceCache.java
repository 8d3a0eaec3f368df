/*
 * Keyed value cache contract; both implementations here hold values weakly and expose their lock.
 */
package cache;

public interface ReferenceCache<K, T> {
    void store(K key, T value);

    void unlock();

    void removeAll(Iterable<K> keys);

    void clear();

    void lock();

    T peek(K id);

    void trim(int i);

    T get(K id);

    void put(K id, T value);

    void remove(K id);
}
