/*
 * Shows a list of user or feed tag suggestions next to the cursor of a StyleEditText and pages
 * through them. searchUser and searchFeed either start a new search at index 0, which resets state
 * and swaps the adapter, or fetch a further page. Each request runs through GetPostTags on an IO
 * scheduler and its result lands on the main thread, where it is appended to the active adapter.
 * replaceTagListView moves the list above or below the cursor line before each search and on
 * configuration changes. Scrolling near the list's end pages through onScrolled, picking an item
 * resets everything to Idle, and onDestroy disposes pending work.
 */
package com.peltavex.teamup.ui.note.post.editor.helper

import android.content.res.Configuration
import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.data.model.TagUserInfo
import com.peltavex.teamup.domain.GetPostTags
import com.peltavex.teamup.domain.model.tag.TagFeed
import com.peltavex.teamup.ui.note.post.editor.helper.adapter.TagHelperFeedAdapter
import com.peltavex.teamup.ui.note.post.editor.helper.adapter.TagHelperUserAdapter
import com.peltavex.teamup.ui.post.StyleEditText
import com.peltavex.teamup.util.RxUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.abs

class EditorTeamUpTagHelper(
    private val teamIndex: Long,
    private val getPostTags: GetPostTags,
    private val tagContainer: ConstraintLayout,
    private var editText: StyleEditText,
    private val tagWrapper: LinearLayout,
    private val tagListView: RecyclerView,
    private val tagListGuide: Guideline,
    private val selectListener: TagItemSelectListener
) : RecyclerView.OnScrollListener() {

    /**
     * Page size for every request; onLoadMore uses the current item count as the next start index,
     * so full pages are requested at 0, 20, 40.
     */
    private val defaultRequestSize = 20

    /**
     * Holds at most one request, because each search clears it before adding a new one; clearing
     * disposes a pending result so it cannot append to a freshly cleared adapter.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Active search kind and the start index it was created with; Idle makes isLoadingAlready
     * return true, which blocks paging.
     */
    private var currentTag: CurrentTag =
        CurrentTag.Idle

    /** User */
    private val userAdapter =
        TagHelperUserAdapter(this::onUserSelected)
    /**
     * Becomes true when a page comes back empty, and a later page request then returns early; only
     * a new search at index 0 sets it false. Its initial true value stops paging before any
     * search.
     */
    private var userNoMore = true

    /** Feed */
    private val feedAdapter =
        TagHelperFeedAdapter(this::onFeedSelected)
    private var feedNoMore = true

    /**
     * Last queries, kept so onLoadMore can repeat the same search for the next page.
     */
    private var currentUserName = ""
    private var currentSearchFeed = 0L

    init {
        // Feed adapter is attached by default; registering this object as scroll listener routes
        // scrolling to onScrolled.
        tagListView.layoutManager =
            LinearLayoutManager(tagListView.context, RecyclerView.VERTICAL, false)
        tagListView.adapter = feedAdapter
        tagListView.addOnScrollListener(this)
    }

    fun changeEditText(editText: StyleEditText) {
        // Later calls to replaceTagListView measure the cursor in this new field.
        this.editText = editText
    }

    fun onTagVisibility(visible: Boolean) {
        // Only toggles visibility; adapters, queries and currentTag stay as they are.
        tagListView.visibility = if (visible) VISIBLE else GONE
    }

    // Maintain tag list position
    fun onConfiguration(newConfig: Configuration) {
        replaceTagListView()
    }

    /**
     * startIndex 0 begins a new search for userName; any other value asks for the page starting at
     * that item.
     */
    fun searchUser(userName: String, startIndex: Int = 0) {
        replaceTagListView()

        if (startIndex == 0) {
            userNoMore = false

            /**
             * Initialize tags for searching
             */
            userAdapter.clearItems()
            userAdapter.updateSearchStr(userName)
            currentUserName = userName
            tagListView.adapter = userAdapter

            currentTag =
                CurrentTag.User(startIndex)
        } else {
            // Paging stops once an empty page has been seen for the current search.
            if (userNoMore) return
        }

        compositeDisposable.clear()
        val disposable = getPostTags.execute(
            GetPostTags.Param.UserParam(
                teamIndex,
                defaultRequestSize,
                startIndex,
                userName
            )
        )
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    Log.d("tmpLog", "searchUser: $it")
                },
                onSuccess = {
                    if (it is GetPostTags.TagResult.UserTags) {
                        // A null tag list changes nothing. An empty page keeps earlier items, and
                        // the list is hidden only when the adapter holds no items at all.
                        it.tags?.let { result ->
                            if (result.isEmpty())
                                userNoMore = true
                            else
                                userAdapter.addUsers(result)
                            tagListView.visibility = if (userAdapter.itemCount == 0) GONE else VISIBLE
                        }
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The number is searched as a prefix-like partial value; the adapter receives its decimal
     * string as the search text.
     */
    fun searchFeed(partialFeedNum: Long, startIndex: Int = 0) {
        replaceTagListView()

        if (startIndex == 0) {
            feedNoMore = false

            /**
             * Initialize tags for searching
             */
            feedAdapter.clearItems()
            feedAdapter.updateSearchStr(partialFeedNum.toString())
            currentSearchFeed = partialFeedNum
            tagListView.adapter = feedAdapter

            currentTag =
                CurrentTag.Feed(startIndex)
        } else {
            if (feedNoMore) return
        }

        compositeDisposable.clear()
        val disposable = getPostTags.execute(
            GetPostTags.Param.FeedParam(
                teamIndex,
                defaultRequestSize,
                startIndex,
                partialFeedNum
            )
        )
            .compose(RxUtil.applySingleIOToMainThreadSchedulers())
            .subscribeBy(
                onError = {
                    Log.d("tmpLog", "searchFeed: $it")
                },
                onSuccess = {
                    if (it is GetPostTags.TagResult.FeedTags) {
                        it.tags?.let { result ->
                            if (result.isEmpty())
                                feedNoMore = true
                            else
                                feedAdapter.addFeeds(result)
                            tagListView.visibility = if (feedAdapter.itemCount == 0) GONE else VISIBLE
                        }
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    fun onDestroy() {
        compositeDisposable.clear()
    }


    /**
     *
     * Implementations
     *
     */


    private fun replaceTagListView() {
        // The layout is null until the text view has been laid out; the list then keeps its
        // previous position.
        if (editText.layout == null) return

        // Get Cursor Position
        val selectionStart = editText.selectionStart
        val lineIndex = editText.layout.getLineForOffset(selectionStart) // excluding scrolling distance
        val lineAscent = abs(editText.layout.getLineAscent(lineIndex))
        // Shifts the baseline down by half the ascent: baseline 100 with ascent -40 gives
        // lineAscent 40 and 120.
        val baseline = editText.layout.getLineBaseline(lineIndex) + lineAscent / 2

        val global = Rect()
        editText.getGlobalVisibleRect(global)

        val tagContainerRect = Rect()
        tagContainer.getGlobalVisibleRect(tagContainerRect)
        // Converts to tagContainer coordinates: 120 - scrollY 20 + edit text top 300 - container
        // top 200 gives posY 200.
        val posY = baseline - editText.scrollY + global.top - tagContainerRect.top

        val offset = 0
        val startPosition = posY + offset
        val endPosition = tagContainerRect.height() - startPosition
        // List goes above the cursor when more room is above: with height 500, 200 above vs 300
        // below puts it below.
        val isUpSide = startPosition > endPosition

        val set = ConstraintSet()
        set.clone(tagContainer)
        if (isUpSide) {
            tagWrapper.gravity = Gravity.BOTTOM

            // Guideline sits one ascent above the cursor line so the list ends above it: posY 350,
            // ascent 40, height 500 gives 0.62.
            val percent = (posY.toFloat() - lineAscent) / tagContainerRect.height()
            set.setGuidelinePercent(tagListGuide.id, percent)

            // Both ends are cleared first so constraints from the other placement do not linger.
            set.clear(tagWrapper.id, ConstraintSet.TOP)
            set.clear(tagWrapper.id, ConstraintSet.BOTTOM)

            set.connect(tagWrapper.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(tagWrapper.id, ConstraintSet.BOTTOM, tagListGuide.id, ConstraintSet.TOP)
        } else {
            tagWrapper.gravity = Gravity.TOP

            // Guideline sits one ascent below the cursor: (200 + 40) / 500 gives 0.48.
            val percent = (posY.toFloat() + lineAscent) / tagContainerRect.height()
            set.setGuidelinePercent(tagListGuide.id, percent)

            set.clear(tagWrapper.id, ConstraintSet.TOP)
            set.clear(tagWrapper.id, ConstraintSet.BOTTOM)

            set.connect(tagWrapper.id, ConstraintSet.TOP, tagListGuide.id, ConstraintSet.BOTTOM)
            set.connect(tagWrapper.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        // All guideline and constraint changes take effect together here.
        set.applyTo(tagContainer)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (isLoadingAlready(layoutManager.itemCount)) return

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

        // Loads when within three items of the end: 5 visible from position 13 of 20 gives 18 >=
        // 17, so the page at 20 is requested.
        if (visibleItemCount + pastVisibleItems >= totalItemCount - 3)
            onLoadMore(totalItemCount)
    }

    /**
     * True when the active search's start index equals the item count, e.g. a new search at 0
     * while the adapter is still empty.
     */
    private fun isLoadingAlready(totalItemCount: Int) =
        when (currentTag) {
            is CurrentTag.User -> {
                currentTag.loadingIndex == totalItemCount
            }
            is CurrentTag.Feed -> {
                currentTag.loadingIndex == totalItemCount
            }
            CurrentTag.Idle -> {
                true
            }
        }

    /**
     * The item count becomes the next startIndex, so the new page follows the items already shown.
     */
    private fun onLoadMore(totalItemCount: Int) {
        when (currentTag) {
            is CurrentTag.User -> {
                searchUser(
                    currentUserName,
                    totalItemCount
                )
            }
            is CurrentTag.Feed -> {
                searchFeed(currentSearchFeed,
                    totalItemCount
                )
            }
            CurrentTag.Idle -> Unit
        }
    }

    private fun onFeedSelected(feed: TagFeed) {
        // Pending requests are disposed before clearing so no late result refills the hidden list;
        // the listener is notified last.
        compositeDisposable.clear()
        tagListView.visibility = GONE
        feedAdapter.clearItems()
        currentTag =
            CurrentTag.Idle
        selectListener.feedTagSelected(feed)
    }

    private fun onUserSelected(data: TagUserInfo) {
        compositeDisposable.clear()
        tagListView.visibility = GONE
        userAdapter.clearItems()
        currentTag =
            CurrentTag.Idle
        selectListener.userTagSelected(data)
    }

    /**
     * loadingIndex is the start index a search state was created with; Idle uses 0.
     */
    sealed class CurrentTag(val loadingIndex: Int) {
        class User(loadingIndex: Int) : CurrentTag(loadingIndex)
        class Feed(loadingIndex: Int) : CurrentTag(loadingIndex)
        object Idle : CurrentTag(0)
    }
}
