/*
 * Generic view contract that receives its presenter, typed by T, through setPresenter.
 */
package com.peltavex.teamup.ui;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
