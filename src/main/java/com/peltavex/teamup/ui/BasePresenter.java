/*
 * Declares subscribe and unsubscribe, the two hooks every presenter implements.
 */
package com.peltavex.teamup.ui;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
