package com.selverel.hairtracker.async;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bounded queue between threads that keeps the newest items: an offer to a full queue pushes
 * out the oldest ones. Once closed, take() returns null and offers are refused.
 */
public class FrameQueue<T> {
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();
    private boolean closed = false;

    public FrameQueue(int capacity) {
        this.capacity = capacity;
    }

    /** Adds the item and returns the items it pushed out (the item itself if the queue is closed). */
    public synchronized Iterable<T> offer(T item) {
        if (closed) return Collections.singletonList(item);
        // Drops from the front until there is room: with capacity 2 holding [a, b], offering c
        // returns [a] and leaves [b, c].
        List<T> dropped = new ArrayList<>();
        while (items.size() >= capacity) dropped.add(items.pollFirst());
        items.addLast(item);
        notifyAll();
        return dropped;
    }

    /** Waits for the oldest item; null once the queue is closed. */
    public synchronized T take() {
        while (!closed && items.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller; an interrupted wait ends like a closed
                // queue, with null.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        // Checked again after waking, because close() empties the queue and a woken waiter must
        // get null.
        return closed ? null : items.pollFirst();
    }

    public synchronized void close() {
        closed = true;
        items.clear();
        notifyAll();
    }
}
