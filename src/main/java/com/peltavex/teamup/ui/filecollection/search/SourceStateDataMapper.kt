/*
 * Takes a SearchFileDataSource and returns the source's own sourceStateData LiveData, which
 * carries the search state of that source.
 */
package com.peltavex.teamup.ui.filecollection.search

import androidx.arch.core.util.Function

import androidx.lifecycle.LiveData
import com.peltavex.teamup.ui.filecollection.search.paging.SearchFileDataSource
import com.peltavex.teamup.ui.filecollection.search.paging.SearchState

internal object SourceStateDataMapper : Function<SearchFileDataSource, LiveData<SearchState>> {
    override fun apply(it: SearchFileDataSource) = it.sourceStateData
}
