/*
 * Holds up to 30 recent objects for membership checks; adding a 31st object first evicts the
 * oldest one.
 */
package com.peltavex.teamup.common;

import java.util.ArrayDeque;
import java.util.Queue;

public class EventQueue {

    private Queue delegate;
    private static final int QUEUE_SIZE = 30;

    public EventQueue() {
        this.delegate = new ArrayDeque(QUEUE_SIZE);
    }

    public void add(Object anObject) {
        // When full, remove() drops the head, which is the oldest entry.
        if (delegate.size() >= QUEUE_SIZE) {
            delegate.remove();
        }

        delegate.add(anObject);
    }

    /**
     * This is a linear equals() scan of at most 30 entries.
     */
    public boolean contains(Object anObject) {
        return delegate.contains(anObject);
    }
}
