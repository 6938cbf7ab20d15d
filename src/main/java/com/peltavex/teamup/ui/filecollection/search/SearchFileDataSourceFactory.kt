/*
 * Builds a new SearchFileDataSource for each ConfigState. The query, the selected team index and
 * the selected category, converted by the view model, form a FileSearchQuery. Each source shares
 * the view model's remote search, composite disposable and item mapper.
 */
package com.peltavex.teamup.ui.filecollection.search

import androidx.arch.core.util.Function

import com.peltavex.teamup.ui.filecollection.search.paging.FileSearchQuery
import com.peltavex.teamup.ui.filecollection.search.paging.SearchFileDataSource

internal class SearchFileDataSourceFactory(private val provider: DataSourceDataProvider) : Function<ConfigState, SearchFileDataSource> {
    override fun apply(it: ConfigState) =
        SearchFileDataSource(
            FileSearchQuery(it.query, it.selectedTeamIndex, provider.viewModel.convert(it.selectedCategory)),
            provider.viewModel.searchFileOnRemote,
            provider.viewModel.compositeDisposable,
            provider.viewModel.viewModelMapper
        )
}
