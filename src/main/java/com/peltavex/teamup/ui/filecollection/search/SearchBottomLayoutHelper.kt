/*
 * Wires the bottom action bars of a file search screen to one click callback, shows one of four
 * bars based on the current selection, and drives a "more" bottom sheet with a dim overlay.
 * onViewCreated must run first: it attaches the listeners and initializes the bottom sheet
 * behavior that the other methods use. After that, the caller passes a SelectionState to
 * decideBottomLayoutMode and hands the resulting mode, with the function list, to
 * onFunctionLayoutRequest. Every action tap goes through one wrapper that collapses the sheet
 * before forwarding the chosen function. The sheet callback keeps the previous sheet state so the
 * dim overlay can tell opening from closing.
 */
package com.peltavex.teamup.ui.filecollection.search

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peltavex.teamup.R

class SearchBottomLayoutHelper(
    private val activity: SearchFileActivity,
    onClickListener: (SelectFileFunction) -> Unit
) {
    /**
     * All action listeners go through this wrapper, so picking an entry from the "more" sheet also
     * closes the sheet before the caller's callback runs.
     */
    private val onClick: (SelectFileFunction) -> Unit = {
        hideMorePopup()
        onClickListener(it)
    }

    /**
     * Assigned in setupBottomLayoutBehavior. Calling onFunctionLayoutRequest with DISABLE_ALL
     * before onViewCreated reaches hideMorePopup and throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    /**
     * Must run after the activity's layout is inflated, because each lookup is dereferenced at
     * once. Several ids map to the same function: three entries send DOWNLOAD and three send OPEN,
     * one per bar or sheet, so the caller only needs to handle each function once.
     */
    fun onViewCreated() {
        activity.findViewById<LinearLayout>(R.id.search_cloud_trashmenu_restore)
            .setOnClickListener { onClick(SelectFileFunction.RESTORE_FROM_TRASHCAN) }
        activity.findViewById<LinearLayout>(R.id.search_cloud_trashmenu_movein)
            .setOnClickListener { onClick(SelectFileFunction.NAVIGATE_TO_FOLDER) }
        activity.findViewById<LinearLayout>(R.id.search_cloud_trashmenu_perfect_delete)
            .setOnClickListener { onClick(SelectFileFunction.DELETE_FROM_TRASHCAN) }
        activity.findViewById<LinearLayout>(R.id.teamfile_bottom_open)
            .setOnClickListener { onClick(SelectFileFunction.OPEN) }
        activity.findViewById<LinearLayout>(R.id.teamfile_bottom_savecloud)
            .setOnClickListener { onClick(SelectFileFunction.SAVE_TO_CLOUD) }
        activity.findViewById<LinearLayout>(R.id.teamfile_bottom_download)
            .setOnClickListener { onClick(SelectFileFunction.DOWNLOAD) }
        activity.findViewById<LinearLayout>(R.id.search_cloud_download)
            .setOnClickListener { onClick(SelectFileFunction.DOWNLOAD) }
        activity.findViewById<LinearLayout>(R.id.search_cloud_delete)
            .setOnClickListener { onClick(SelectFileFunction.DELETE) }
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_open)
            .setOnClickListener { onClick(SelectFileFunction.OPEN) }
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_share)
            .setOnClickListener { onClick(SelectFileFunction.SHARE) }
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_copy)
            .setOnClickListener { onClick(SelectFileFunction.COPY_TO) }
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_move)
            .setOnClickListener { onClick(SelectFileFunction.MOVE_TO) }
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_movein)
            .setOnClickListener { onClick(SelectFileFunction.NAVIGATE_TO_FOLDER) }
        // The rename entry is hidden and given no listener, so it cannot be reached from this
        // screen.
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_rename).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.cloud_stash_bottom_download)
            .setOnClickListener { onClick(SelectFileFunction.DOWNLOAD) }
        activity.findViewById<LinearLayout>(R.id.cloud_stash_bottom_delete)
            .setOnClickListener { onClick(SelectFileFunction.DELETE_PERMANENTLY) }
        activity.findViewById<LinearLayout>(R.id.cloud_stash_bottom_open)
            .setOnClickListener { onClick(SelectFileFunction.OPEN) }

        // Runs after the listeners are attached. That order is enough because the wrapper only
        // calls hideMorePopup when a tap happens, which comes later.
        setupBottomLayoutBehavior()
    }


    /**
     * Each value except DISABLE_ALL selects exactly one of the four bottom bars, and DISABLE_ALL
     * hides all of them.
     */
    enum class BottomLayoutMode {
        DISABLE_ALL,
        STASH,
        CLOUD,
        DELETE_COMPLETELY,
        NORMAL
    }

    /**
     * Branch order matters. With [DELETE, DOWNLOAD] and one stash file selected, the result is
     * STASH; with the same list and no stash file, it is CLOUD; with [DELETE_FROM_TRASHCAN,
     * NAVIGATE_TO_FOLDER], it is DELETE_COMPLETELY; with [OPEN], it is NORMAL; an empty list gives
     * DISABLE_ALL. If both delete functions are present, DELETE wins.
     */
    fun decideBottomLayoutMode(state: SelectionState): BottomLayoutMode = when {
        state.possibleFunctions.isEmpty() -> BottomLayoutMode.DISABLE_ALL
        state.possibleFunctions.contains(SelectFileFunction.DELETE) && state.selectedFiles.any { it.fileInfo.isStashFile() } -> BottomLayoutMode.STASH
        state.possibleFunctions.contains(SelectFileFunction.DELETE) -> BottomLayoutMode.CLOUD
        state.possibleFunctions.contains(SelectFileFunction.DELETE_FROM_TRASHCAN) -> BottomLayoutMode.DELETE_COMPLETELY
        else -> BottomLayoutMode.NORMAL
    }

    /**
     * Each setup makes one bar visible and hides the other three, then sets entry visibility from
     * the list. Only DISABLE_ALL collapses the sheet; the other modes leave it in its current
     * state.
     */
    fun onFunctionLayoutRequest(functions: List<SelectFileFunction>, layoutMode: BottomLayoutMode) {
        when(layoutMode) {
            BottomLayoutMode.DISABLE_ALL -> disableAll()
            BottomLayoutMode.CLOUD -> setupCloudLayout(functions)
            BottomLayoutMode.STASH -> setStashLayout(functions)
            BottomLayoutMode.DELETE_COMPLETELY -> setupDeleteLayout(functions)
            else -> {
                setupNormalLayout(functions)
            }
        }
    }

    /**
     * BottomSheetBehavior.from requires the container to sit in a CoordinatorLayout with a
     * BottomSheetBehavior attached, otherwise it throws.
     */
    private fun setupBottomLayoutBehavior() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(activity.findViewById<ViewGroup>(R.id.cloud_bottom_more_container))
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Starts as COLLAPSED, which assumes the sheet starts collapsed, so the first
            // programmatic expand correctly shows the dim.
            var prevState = BottomSheetBehavior.STATE_COLLAPSED
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
            // Dim view follows the sheet: shown while opening from collapsed, hidden while closing or collapsed
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        activity.findViewById<View>(R.id.popupDimView).visibility = View.INVISIBLE
                    }
                    // SETTLING only changes the dim when it comes straight from a resting state,
                    // as with programmatic changes. After a drag, prevState is DRAGGING, so the
                    // dim keeps its visibility until COLLAPSED hides it.
                    BottomSheetBehavior.STATE_SETTLING -> {
                        if(prevState == BottomSheetBehavior.STATE_COLLAPSED)
                            activity.findViewById<View>(R.id.popupDimView).visibility = View.VISIBLE
                        else if (prevState == BottomSheetBehavior.STATE_EXPANDED)
                            activity.findViewById<View>(R.id.popupDimView).visibility = View.INVISIBLE
                    }
                }
                // Updated on every state change so the next SETTLING is compared with the state
                // just before it.
                prevState = newState
            }
        })
        // Tapping the overlay collapses the sheet, and the callback then hides the overlay itself.
        activity.findViewById<View>(R.id.popupDimView).setOnClickListener {
            hideMorePopup()
        }
        activity.findViewById<LinearLayout>(R.id.search_cloud_more).setOnClickListener{
            // The toggle only acts in the two resting states, so taps while the sheet is dragging
            // or settling are ignored.
            when(bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> showMorePopup()
                BottomSheetBehavior.STATE_EXPANDED -> hideMorePopup()
            }
        }
    }
    /**
     * Setting the state starts the animation and fires the callback above, which shows or hides
     * the dim.
     */
    private fun showMorePopup() { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
    private fun hideMorePopup() { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }

    /**
     * Also collapses the sheet so no sheet stays open once every action is gone.
     */
    private fun disableAll() {
        activity.findViewById<View>(R.id.bottomDeleteLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomMenuLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudStashLayout).visibility = View.GONE
        hideMorePopup()
    }
    /**
     * Only the open and save-to-cloud entries depend on the list; the download entry in this bar
     * keeps whatever visibility it already had.
     */
    private fun setupNormalLayout(functionList: List<SelectFileFunction>) {
        activity.findViewById<View>(R.id.bottomDeleteLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomMenuLayout).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.bottomCloudLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudStashLayout).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.teamfile_bottom_open).visibility = SelectFileFunction.OPEN.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.teamfile_bottom_savecloud).visibility = SelectFileFunction.SAVE_TO_CLOUD.visibility(functionList)
    }
    /**
     * Toggles the sheet's entries and the download entry, so the sheet content matches the list
     * before it is opened; the delete entry keeps its current visibility.
     */
    private fun setupCloudLayout(functionList: List<SelectFileFunction>) {
        activity.findViewById<View>(R.id.bottomDeleteLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomMenuLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudLayout).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.bottomCloudStashLayout).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_open).visibility = SelectFileFunction.OPEN.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_share).visibility = SelectFileFunction.SHARE.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_copy).visibility = SelectFileFunction.COPY_TO.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_move).visibility = SelectFileFunction.MOVE_TO.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.cloud_bottom_more_movein).visibility = SelectFileFunction.NAVIGATE_TO_FOLDER.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.search_cloud_download).visibility = SelectFileFunction.DOWNLOAD.visibility(functionList)
    }
    /**
     * Each of the three stash entries is shown only if its function is in the list.
     */
    private fun setStashLayout(functionList: List<SelectFileFunction>) {
        activity.findViewById<View>(R.id.bottomDeleteLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomMenuLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudStashLayout).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.cloud_stash_bottom_download).visibility = SelectFileFunction.DOWNLOAD.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.cloud_stash_bottom_delete).visibility = SelectFileFunction.DELETE.visibility(functionList)
        activity.findViewById<LinearLayout>(R.id.cloud_stash_bottom_open).visibility = SelectFileFunction.OPEN.visibility(functionList)
    }
    /**
     * Only navigate-to-folder depends on the list; the restore and permanent-delete entries keep
     * their current visibility.
     */
    private fun setupDeleteLayout(functionList: List<SelectFileFunction>) {
        activity.findViewById<View>(R.id.bottomDeleteLayout).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.bottomMenuLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudLayout).visibility = View.GONE
        activity.findViewById<View>(R.id.bottomCloudStashLayout).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.search_cloud_trashmenu_movein).visibility = SelectFileFunction.NAVIGATE_TO_FOLDER.visibility(functionList)
    }
    /**
     * GONE rather than INVISIBLE, so the remaining entries close up the gap. With [OPEN, SHARE],
     * OPEN maps to VISIBLE and COPY_TO to GONE; an empty list hides every entry it is used on.
     */
    private fun SelectFileFunction.visibility(functionList: List<SelectFileFunction>): Int {
        return if(functionList.contains(this)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
