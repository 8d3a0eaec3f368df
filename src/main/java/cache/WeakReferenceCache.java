/*
 * Caches values under primitive long ids in a greenDAO LongHashMap of weak references, so an entry
 * stops yielding its value once that value is collected. The boxed Long methods of ReferenceCache
 * forward to long variants; getValue, putLocked, remove, removeAll and clear take the internal
 * ReentrantLock, while peekValue and storeUnlocked skip it and leave locking to lock() and
 * unlock().
 */
package cache;

import de.greenrobot.dao.internal.LongHashMap;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class WeakReferenceCache<T> implements ReferenceCache<Long, T> {

    private final LongHashMap<Reference<T>> refs = new LongHashMap<>();

    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void unlock() {
        lock.unlock();
    }

    @Override
    public void removeAll(Iterable<Long> keys) {
        lock.lock();
        try {
            for (Long key : keys) {
                refs.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        lock.lock();
        try {
            refs.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void lock() {
        lock.lock();
    }

    /**
     * Forwards i to LongHashMap.reserveRoom, which sizes the table for that many entries; no entry
     * is removed.
     */
    @Override
    public void trim(int i) {
        refs.reserveRoom(i);
    }

    /**
     * The Long is unboxed into getValue, so a null id throws NullPointerException; peek, put and
     * store behave the same way.
     */
    @Override
    public T get(Long id) {
        return getValue(id);
    }

    public T getValue(long id) {
        Reference<T> ref;

        lock.lock();
        try {
            ref = refs.get(id);
        } finally {
            lock.unlock();
        }

        // Null means either no entry or a value already collected; the dead entry is not removed
        // here.
        if (ref != null) {
            return ref.get();
        } else {
            return null;
        }
    }

    public T peekValue(long id) {
        Reference<T> ref = refs.get(id);
        if (ref != null) {
            return ref.get();
        } else {
            return null;
        }
    }

    @Override
    public T peek(Long id) {
        return peekValue(id);
    }

    @Override
    public void put(Long id, T value) {
        putLocked(id, value);
    }

    public void putLocked(long id, T value) {
        lock.lock();
        try {
            refs.put(id, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    public void storeUnlocked(long id, T value) {
        refs.put(id, new WeakReference<>(value));
    }

    @Override
    public void store(Long id, T value) {
        storeUnlocked(id, value);

    }

    @Override
    public void remove(Long id) {
        lock.lock();
        try {
            refs.remove(id);
        } finally {
            lock.unlock();
        }
    }
}
