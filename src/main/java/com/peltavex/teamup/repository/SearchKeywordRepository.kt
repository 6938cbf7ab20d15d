/*
 * Shares the latest search keyword as LiveData; setKeyword uses setValue, which LiveData requires
 * on the main thread.
 */
package com.peltavex.teamup.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class SearchKeywordRepository @Inject constructor(){
    private val _keyword = MutableLiveData<String>()
    val keyword: LiveData<String>
        get() = _keyword

    fun setKeyword(keyword: String){
        _keyword.value = keyword
    }
}
