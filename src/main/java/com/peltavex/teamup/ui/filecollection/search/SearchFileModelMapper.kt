package com.peltavex.teamup.ui.filecollection.search

import com.peltavex.teamup.domain.model.SearchedFile

// New items start unselected while selection mode is on, otherwise idle.
internal class SearchFileModelMapper(private val provider: ViewModelMapperProvider) : (SearchedFile) -> SearchFileModel {
    /**
     * Selection mode is read once per item at mapping time; !! throws if selectionData has no
     * value.
     */
    override fun invoke(searchFile: SearchedFile): SearchFileModel =
        SearchFileModel(
            searchFile, if (provider.viewModel.selectionData.value!!.selectionMode) Selected.UNSELECTED else Selected.IDLE
        )
}
