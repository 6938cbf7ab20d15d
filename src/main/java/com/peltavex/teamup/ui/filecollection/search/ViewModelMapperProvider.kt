/*
 * Creates a new SearchFileModelMapper on each call and hands it this provider, so the mapper reads
 * the view model's selection state when it maps each item.
 */
package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.domain.model.SearchedFile

internal class ViewModelMapperProvider(val viewModel: SearchFileViewModel) : Function0<(SearchedFile) -> SearchFileModel> {
    override fun invoke() = SearchFileModelMapper(this)
}
