package com.peltavex.teamup.ui.note.list.common

import androidx.lifecycle.MutableLiveData
import com.peltavex.teamup.common.page.DataSourceState
import com.peltavex.teamup.common.page2.ItemKeyedDataSource
import com.peltavex.teamup.domain.model.note.Note

/**
 * Pages notes keyed by noteIndex and reports each load's state through [sourceStateData].
 */
abstract class ListNoteDataSource<T : Note> : ItemKeyedDataSource<Long, T>() {

    val sourceStateData = MutableLiveData<DataSourceState>(DataSourceState.Init)
}
