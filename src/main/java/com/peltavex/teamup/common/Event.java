package com.peltavex.teamup.common;

/**
 * Wraps a value delivered through LiveData so that it is consumed once:
 * getContentIfNotHandled() returns it the first time and null afterwards.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
