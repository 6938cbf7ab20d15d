package com.peltavex.teamup.common

import androidx.lifecycle.MutableLiveData

class NonNullMutableLiveData<T>(private val initialValue: T) : MutableLiveData<T>() {
    /**
     * Returns initialValue while no value has been set, or after null is set. Observers are not
     * given initialValue.
     */
    override fun getValue(): T {
        return super.getValue() ?: initialValue
    }
}
