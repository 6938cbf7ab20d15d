/*
 * Supplies LiveData of search data sources by mapping each ConfigState from the view model's
 * _configData into a new SearchFileDataSource. It passes itself to the factory so the factory can
 * reach the view model.
 */
package com.peltavex.teamup.ui.filecollection.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.peltavex.teamup.ui.filecollection.search.paging.SearchFileDataSource

internal class DataSourceDataProvider(val viewModel: SearchFileViewModel) : Function0<LiveData<SearchFileDataSource>> {
    override fun invoke(): LiveData<SearchFileDataSource> =
        Transformations.map(viewModel._configData, SearchFileDataSourceFactory(this))
}
