/*
 * Maps keys to weak references, so a value stays reachable here only while something else holds
 * it. Most calls take the internal ReentrantLock for themselves; peek and store do not, and lock()
 * and unlock() hand the same lock to callers so they can wrap several calls in one critical
 * section.
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A cache that keeps its values through weak references, keyed in a hash map.
 */
public class HashReferenceCache<K, T> implements ReferenceCache<K, T> {

    private final HashMap<K, Reference<T>> map = new HashMap<>();

    /**
     * Reentrant, so a thread that already holds it through lock() can still call get, put or
     * remove without blocking itself.
     */
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void unlock() {
        lock.unlock();
    }

    @Override
    public void removeAll(Iterable<K> keys) {
        lock.lock();
        try {
            for (K key : keys) {
                map.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        lock.lock();
        try {
            map.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void trim(int i) {

    }

    @Override
    public T get(K id) {
        Reference<T> ref;

        lock.lock();
        try {
            ref = map.get(id);
        } finally {
            lock.unlock();
        }

        // Null comes back both for a missing key and for a value already collected; a collected
        // entry stays in the map until removed or overwritten.
        if (ref != null) {
            return ref.get();
        } else {
            return null;
        }
    }

    @Override
    public T peek(K id) {
        Reference<T> ref = map.get(id);
        if (ref != null) {
            return ref.get();
        } else {
            return null;
        }
    }

    @Override
    public void put(K id, T value) {
        lock.lock();
        try {
            map.put(id, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void store(K id, T value) {
        map.put(id, new WeakReference<>(value));
    }

    @Override
    public void remove(K id) {
        lock.lock();
        try {
            map.remove(id);
        } finally {
            lock.unlock();
        }
    }
}
