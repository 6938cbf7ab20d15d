/*
 * Shares the selected position as LiveData between consumers; changeCurrentPosition uses setValue,
 * so call it on the main thread.
 */
package com.peltavex.teamup.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class PositionRepository @Inject constructor() {
    private val _currentPosition = MutableLiveData<Int>()
    val currentPosition: LiveData<Int>
        get() = _currentPosition

    fun changeCurrentPosition(position: Int) {
        _currentPosition.value = position
    }
}
