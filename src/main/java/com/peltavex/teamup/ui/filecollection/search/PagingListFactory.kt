/*
 * Wraps a SearchFileDataSource in a PagingList of SearchFileModel items with pages of 30 items, a
 * prefetch distance of 5, and notifyInitialEmpty enabled.
 */
package com.peltavex.teamup.ui.filecollection.search

import androidx.arch.core.util.Function

import com.peltavex.teamup.common.page.PagingList
import com.peltavex.teamup.ui.filecollection.search.paging.SearchFileDataSource

internal object PagingListFactory : Function<SearchFileDataSource, PagingList<SearchFileModel>> {
    override fun apply(it: SearchFileDataSource) =
        PagingList.Builder<SearchFileModel>(it)
            .pageSize(30)
            .prefetchDistance(5)
            .notifyInitialEmpty(true)
            .build()
}
