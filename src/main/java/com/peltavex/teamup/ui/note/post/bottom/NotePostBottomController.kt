package com.peltavex.teamup.ui.note.post.bottom

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.ui.common.PostBottomController
import com.peltavex.teamup.ui.note.post.NotePostActivity
import com.peltavex.teamup.ui.note.post.editor.EditorStyle
import com.peltavex.teamup.ui.note.post.editor.FontColor
import com.peltavex.teamup.ui.note.post.editor.FontSize
import com.peltavex.teamup.ui.vote.pre.PreVoteView
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

/**
 * Drives the note editor's bottom toolbar. It has an attach board, a style board and two popups
 * (text size and text colour), and it keeps NotePostBottomState in step with the selected, alpha,
 * tint and count flags of those views. Taps go out through NotePostBottomListener, and editor or
 * attachment changes come back in through onStyleChanged, onFileChanged and voteChanged.
 */
class NotePostBottomController(
    private val activity: NotePostActivity,
    private val bottomListener: NotePostBottomListener,
    private val focusView: EditText
) : PostBottomController(activity) {

    private val attachedFileLayout: View = activity.findViewById(R.id.postBottomFileLayout)

    private val keyboardBtn: ImageView = activity.findViewById(R.id.postKeyboardView)

    /**
     * Same EditText instance as focusView, exposed to the base class through getContentEdit.
     */
    private val contentEdit: EditText = focusView

    private val openTimePickerBtn: ImageButton = activity.findViewById(R.id.openTimePickerView)

    /**
     * Starts HIDDEN and is changed only by openTimePickerBtnStateChange, which derives the button
     * icon from it.
     */
    private var openTimePickerBtnState: OpenTimePickerButtonState =
        OpenTimePickerButtonState.HIDDEN

    override fun getAttachedFileLayout() = attachedFileLayout

    override fun getKeyboardBtn() = keyboardBtn

    override fun getContentEdit() = contentEdit

    /**
     * Picks the height from the first matching case; screen and visibility do not affect it. A
     * shown keyboard gives prevKeyboardHeightPx even when files are attached. A hidden keyboard
     * with FileState.ATTACHED gives minKeyboardHeightPx, and anything else gives 0.
     */
    override fun getAttachedFileLayoutHeight(
        keyboardState: KeyboardState,
        fileState: FileState,
        screen: Orientation,
        visibility: Boolean
    ): Int {
        return when {
            keyboardState == KeyboardState.SHOWN -> prevKeyboardHeightPx
            fileState == FileState.ATTACHED -> minKeyboardHeightPx
            else -> 0
        }
    }

    /**
     * Passes state.attachmentExist() to the base setAttached, so callers must update state before
     * calling this, as voteChanged does.
     */
    fun togglAttachmentsLayout() = super.setAttached(state.attachmentExist())

    /**
     * Declared before the init block, so it already exists when initView and bindStateAndView read
     * it during construction.
     */
    internal val state = NotePostBottomState()

    /**
     * One view per FontSize entry; the same map drives both the alpha highlighting in
     * bindStateAndView and the click listeners in bindViewClicks.
     */
    private val styleTextSizeViewMap: Map<FontSize, ImageView> = mapOf(
        FontSize.SMALL to activity.findViewById(R.id.postTextSizeSmall),
        FontSize.NORMAL to activity.findViewById(R.id.postTextSizeNormal),
        FontSize.LARGE to activity.findViewById(R.id.postTextSizeLarge),
        FontSize.BIG to activity.findViewById(R.id.posttextSizeBig)
    )

    /**
     * The swatch backgrounds are painted from each FontColor's colorValue in initView, and each
     * swatch gets a click listener in bindViewClicks.
     */
    private val styleTextColorViewMap: Map<FontColor, ImageView> = mapOf(
        FontColor.BLACK to activity.findViewById(R.id.postTextColorBlack),
        FontColor.GRAY to activity.findViewById(R.id.postTextColorGray),
        FontColor.RED to activity.findViewById(R.id.postTextColorRed),
        FontColor.ORANGE to activity.findViewById(R.id.postTextColorOrange),
        FontColor.YELLOW to activity.findViewById(R.id.postTextColorYellow),
        FontColor.YELLOWISH_GREEN to activity.findViewById(R.id.postTextColorYellowishGreen),
        FontColor.GREEN to activity.findViewById(R.id.postTextColorGreen),
        FontColor.SKY to activity.findViewById(R.id.postTextColorSky),
        FontColor.BLUE to activity.findViewById(R.id.postTextColorBlue),
        FontColor.PURPLE to activity.findViewById(R.id.postTextColorPurple)
    )

    /**
     * Alpha for the currently chosen text size view.
     */
    private val enabledAlpha = 1.0f

    /**
     * Alpha for every text size view that is not the chosen one.
     */
    private val disabledAlpha = 0.5f

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the maps, alphas and state it uses or they would still be null here. The first
     * bindStateAndView call uses shouldNotify = true, so the listener receives the initial state
     * during construction.
     */
    init {
        initView()
        bindStateAndView()
        bindViewClicks()
    }

    /**
     * Reports the current visibility of the style board, colour popup and size popup. Callers
     * invoke it after they change any of those three views.
     */
    internal fun notifyLayoutVisibility() {
        bottomListener.onBottomLayoutVisibilityChanged(
            styleLayout = activity.findViewById<ConstraintLayout>(R.id.postBottomStyleBoard).visibility == View.VISIBLE,
            colorLayout = activity.findViewById<HorizontalScrollView>(R.id.postTextColorPopup).visibility == View.VISIBLE,
            textSizeLayout = activity.findViewById<LinearLayout>(R.id.postTextSizePopup).visibility == View.VISIBLE
        )
    }

    /**
     * Hides the style entry button and both popups, and forces the attach board back in place of
     * the style board, so no style UI stays reachable.
     */
    fun disableStyle() {
        // Only the entry button is hidden here; enableStyle restores just this button and leaves
        // the boards as they are.
        activity.findViewById<ImageView>(R.id.postEnterStyle).visibility = View.GONE
        activity.findViewById<HorizontalScrollView>(R.id.postTextColorPopup).visibility =
            View.GONE
        activity.findViewById<LinearLayout>(R.id.postTextSizePopup).visibility = View.GONE
        activity.findViewById<ConstraintLayout>(R.id.postBottomAttachBoard).visibility = View.VISIBLE
        activity.findViewById<ConstraintLayout>(R.id.postBottomStyleBoard).visibility = View.GONE
        notifyLayoutVisibility()
    }

    fun enableStyle() {
        activity.findViewById<ImageView>(R.id.postEnterStyle).visibility = View.VISIBLE
    }

    /**
     * The vote container's visibility follows the BuildConfig.ENABLE_VOTE flag only; it does not
     * depend on whether a vote is attached.
     */
    fun enableVoteByConfig() {
        if (BuildConfig.ENABLE_VOTE) {
            activity.findViewById<FrameLayout>(R.id.postVoteContainer).visibility =
                View.VISIBLE
        } else {
            activity.findViewById<FrameLayout>(R.id.postVoteContainer).visibility = View.GONE
        }
    }

    /**
     * A non-null model binds the vote preview and marks a vote as attached; null marks it as
     * detached. Either way the icon and badge are refreshed and the attachment layout is
     * re-evaluated afterwards.
     */
    fun voteChanged(voteSummaryViewModel: VoteSummaryViewModel?) {
        activity.apply {
            if (voteSummaryViewModel != null) {
                findViewById<PreVoteView>(R.id.preVoteView).bindVoteSummaryViewModel(voteSummaryViewModel)
                state.voteAttached = true
            } else {
                state.voteAttached = false
            }
            voteAttachStateChanged(state.voteAttached)
        }
        // Runs after state.voteAttached has been set, so the attached check reads the updated
        // state.
        togglAttachmentsLayout()
    }

    /**
     * Shows or hides the preview and badge and swaps the vote icon between its on and off
     * drawables in one step, so these three views always agree.
     */
    private fun voteAttachStateChanged(attched: Boolean) {
        activity.apply {
            findViewById<PreVoteView>(R.id.preVoteView).visibility =
                if (attched) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.postVote).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (attched) R.drawable.ic_vote_on else R.drawable.ic_vote_off
                )
            )
            findViewById<TextView>(R.id.postVoteNewBadgeView).visibility =
                if (attched) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stores the three counts and refreshes the views without calling
     * bottomListener.onStyleChanged, because the change comes from outside the toolbar.
     */
    fun onFileChanged(imageSize: Int, videoSize: Int, fileSize: Int) {
        state.apply {
            imageFileCount = imageSize
            videoFileCount = videoSize
            normalFileCount = fileSize
        }
        bindStateAndView(false)
    }

    /**
     * Copies the editor's current style into state and refreshes without notifying, so a style
     * reported by the editor is not sent straight back to it.
     */
    fun onStyleChanged(style: EditorStyle) {
        state.apply {
            styleBold = style.bold
            styleCancelLine = style.strike
            styleUnderLine = style.underline
            styleFontColor = style.fontColor
            styleFontSize = style.fontSize
        }
        bindStateAndView(false)
    }

    /**
     * Paints each colour swatch's background with its FontColor.colorValue and tints the colour
     * button with the colour currently held in state.
     */
    private fun initView() {
        val activity = activity
        styleTextColorViewMap.forEach { (fontColor, fontColorView) ->
            fontColorView.background.updateColor(fontColor.colorValue)
        }
        activity.findViewById<ImageView>(R.id.postBottomStyleColorChange).apply {
            imageTintList = ColorStateList.valueOf(state.styleFontColor.colorValue)
        }
    }

    /**
     * Rebuilds every toolbar flag from state. Clicks call it with the default true so the listener
     * hears the new state; onFileChanged and onStyleChanged pass false.
     */
    private fun bindStateAndView(shouldNotify: Boolean = true) {
        val activity = activity
        activity.findViewById<ImageView>(R.id.postEnterStyle).apply {
            isSelected = state.isStyleApplied()
        }
        activity.findViewById<ImageView>(R.id.postBottomStyleBoldView).apply {
            isSelected = state.styleBold
        }
        activity.findViewById<ImageView>(R.id.postBottomStyleUnderLineView).apply {
            isSelected = state.styleUnderLine
        }
        activity.findViewById<ImageView>(R.id.postBottomStyleCancelLine).apply {
            isSelected = state.styleCancelLine
        }
        // Example: with styleFontSize LARGE, the LARGE view gets alpha 1.0 and the SMALL, NORMAL
        // and BIG views get 0.5.
        styleTextSizeViewMap.forEach { (fontSize, fontSizeView) ->
            fontSizeView.alpha = if (state.styleFontSize == fontSize) {
                enabledAlpha
            } else {
                disabledAlpha
            }
            // For the NH company build this button's selection is never changed here. Otherwise it
            // is selected only while the size is not NORMAL.
            if (!BuildConfigUtil.Company.isNH()) {
                activity.findViewById<ImageView>(R.id.postBottomStyleTextSizeChange).apply {
                    isSelected = state.styleFontSize != FontSize.NORMAL
                }
            }
        }
        styleTextColorViewMap.forEach { (fontColor, fontColorView) ->
            activity.findViewById<ImageView>(R.id.postBottomStyleColorChange).apply {
                imageTintList = ColorStateList.valueOf(state.styleFontColor.colorValue)
            }
        }
        // Each attachment type follows the same rule. A count of 3 selects the icon and shows "3";
        // a count of 0 deselects it, hides the badge and resets its text to "0".
        activity.findViewById<ImageView>(R.id.postImageAttachView).apply {
            isSelected = state.imageFileCount > 0
        }
        if (state.imageFileCount > 0) {
            activity.findViewById<TextView>(R.id.postImageAttachCountView).apply {
                visibility = View.VISIBLE
                text = state.imageFileCount.toString()
            }
        } else {
            activity.findViewById<TextView>(R.id.postImageAttachCountView).apply {
                visibility = View.GONE
                text = 0.toString()
            }
        }
        activity.findViewById<ImageView>(R.id.postVideoAttachView).apply {
            isSelected = state.videoFileCount > 0
        }
        if (state.videoFileCount > 0) {
            activity.findViewById<TextView>(R.id.postVideoAttachCountView).apply {
                visibility = View.VISIBLE
                text = state.videoFileCount.toString()
            }
        } else {
            activity.findViewById<TextView>(R.id.postVideoAttachCountView).apply {
                visibility = View.GONE
                text = 0.toString()
            }
        }
        activity.findViewById<ImageView>(R.id.postFileAttachView).apply {
            isSelected = state.normalFileCount > 0
        }
        if (state.normalFileCount > 0) {
            activity.findViewById<TextView>(R.id.postFileAttachCountView).apply {
                visibility = View.VISIBLE
                text = state.normalFileCount.toString()
            }
        } else {
            activity.findViewById<TextView>(R.id.postFileAttachCountView).apply {
                visibility = View.GONE
                text = 0.toString()
            }
        }
        if (shouldNotify) {
            bottomListener.onStyleChanged(state)
        }
    }

    /**
     * Wires every toolbar click. Attach, vote and time picker taps are only forwarded to the
     * listener, while the style controls update state and the views here before or after
     * notifying.
     */
    private fun bindViewClicks() {
        activity.apply {
            findViewById<ImageView>(R.id.postImageAttachView).setOnClickListener {
                bottomListener.onImageAttachClick()
            }
            findViewById<ImageView>(R.id.postVideoAttachView).setOnClickListener {
                bottomListener.onVideoAttachClick()
            }
            findViewById<ImageView>(R.id.postFileAttachView).setOnClickListener {
                bottomListener.onFileAttachClick()
            }
            findViewById<PreVoteView>(R.id.preVoteView).setOnCancelClickListener {
                bottomListener.onPreVoteCancelClick()
            }
            findViewById<PreVoteView>(R.id.preVoteView).setOnVoteClickListener {
                bottomListener.onPreVoteClick()
            }
            // Swaps the attach board for the style board; the popups keep whatever visibility they
            // already had.
            findViewById<ImageView>(R.id.postEnterStyle).setOnClickListener {
                findViewById<ConstraintLayout>(R.id.postBottomAttachBoard).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.postBottomStyleBoard).visibility =
                    View.VISIBLE
                notifyLayoutVisibility()
            }
            findViewById<ImageView>(R.id.postVote).setOnClickListener {
                bottomListener.onPostVoteClick()
            }
            // Hides the colour popup first, so at most one of the two popups is open after this
            // toggle.
            findViewById<ImageView>(R.id.postBottomStyleTextSizeChange).setOnClickListener {
                findViewById<HorizontalScrollView>(R.id.postTextColorPopup).visibility = View.GONE
                findViewById<LinearLayout>(R.id.postTextSizePopup).apply {
                    toggleVisibility(this)
                    notifyLayoutVisibility()
                }
            }
            // Mirror of the size button: closing the size popup first keeps the two popups
            // mutually exclusive.
            findViewById<ImageView>(R.id.postBottomStyleColorChange).setOnClickListener {
                findViewById<LinearLayout>(R.id.postTextSizePopup).visibility = View.GONE
                findViewById<HorizontalScrollView>(R.id.postTextColorPopup).apply {
                    toggleVisibility(this)
                    notifyLayoutVisibility()
                }
            }
            // Flips the flag, sends the new value to the listener, then rebinds, which also calls
            // bottomListener.onStyleChanged with the whole state.
            findViewById<ImageView>(R.id.postBottomStyleBoldView).setOnClickListener {
                state.styleBold = !state.styleBold
                bottomListener.onStyleBoldClick(state.styleBold)
                bindStateAndView()
            }
            findViewById<ImageView>(R.id.postBottomStyleUnderLineView).setOnClickListener {
                state.styleUnderLine = !state.styleUnderLine
                bottomListener.onStyleUnderlineClick(state.styleUnderLine)
                bindStateAndView()
            }
            findViewById<ImageView>(R.id.postBottomStyleCancelLine).setOnClickListener {
                state.styleCancelLine = !state.styleCancelLine
                bottomListener.onStyleCancelLineClick(state.styleCancelLine)
                bindStateAndView()
            }
            // Returns to the attach board and closes both popups before telling the listener the
            // style board was closed.
            findViewById<ImageButton>(R.id.postBottomStyleClose).setOnClickListener {
                findViewById<ConstraintLayout>(R.id.postBottomAttachBoard).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.postBottomStyleBoard).visibility = View.GONE
                findViewById<HorizontalScrollView>(R.id.postTextColorPopup).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.postTextSizePopup).visibility = View.GONE
                bottomListener.onStyleCloseClick()
            }
            // After the listener is told, the colour tint is reset to black and bold, underline
            // and strike are deselected directly on the views; state and the font size
            // highlighting are not changed here.
            findViewById<TextView>(R.id.postBottomStyleRemoveStyle).setOnClickListener {
                bottomListener.onStyleRemoveClick()
                findViewById<ImageView>(R.id.postBottomStyleColorChange).apply {
                    imageTintList =
                        ColorStateList.valueOf(FontColor.BLACK.colorValue)
                }
                findViewById<ImageView>(R.id.postBottomStyleBoldView).isSelected = false
                findViewById<ImageView>(R.id.postBottomStyleUnderLineView).isSelected = false
                findViewById<ImageView>(R.id.postBottomStyleCancelLine).isSelected = false
            }
            // Choosing a size toggles the size popup (normally closing it, since it is open when
            // an item is tapped) and then rebinds so the alpha highlighting moves to the new size.
            styleTextSizeViewMap.forEach { (fontSize, fontSizeView) ->
                fontSizeView.setOnClickListener {
                    bottomListener.onStyleTextFontSizeClick(fontSize)
                    state.styleFontSize = fontSize
                    findViewById<LinearLayout>(R.id.postTextSizePopup).apply {
                        toggleVisibility(this)
                    }
                    bindStateAndView()
                }
            }
            // Same flow as the size items: notify, store the colour, toggle the colour popup, then
            // rebind so the colour button's tint matches the chosen colour.
            styleTextColorViewMap.forEach { (fontColor, fontColorView) ->
                fontColorView.setOnClickListener {
                    bottomListener.onStyleTextFontColorClick(fontColor)
                    state.styleFontColor = fontColor
                    findViewById<HorizontalScrollView>(R.id.postTextColorPopup).apply {
                        toggleVisibility(this)
                    }
                    bindStateAndView()
                }
            }
            openTimePickerBtn.setOnClickListener {
                bottomListener.onOpenTimePickerClick()
            }
        }
    }

    /**
     * Sets the fill colour for shape, gradient and plain colour drawables; any other drawable type
     * is left unchanged.
     */
    private fun Drawable.updateColor(colorInt: Int) {
        if (this is ShapeDrawable) {
            paint.color = colorInt
        } else if (this is GradientDrawable) {
            setColor(colorInt)
        } else if (this is ColorDrawable) {
            color = colorInt
        }
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE.
     */
    internal fun toggleVisibility(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Closes one layer per back press, innermost first: colour popup, then size popup, then the
     * style board, which returns to the attach board. It returns true when it closed something and
     * false when nothing was open, leaving the back press to the caller.
     */
    fun consumeBack(): Boolean {
        return when {
            activity.findViewById<HorizontalScrollView>(R.id.postTextColorPopup).visibility == View.VISIBLE -> {
                activity.findViewById<HorizontalScrollView>(R.id.postTextColorPopup).visibility =
                    View.GONE
                notifyLayoutVisibility()
                true
            }
            activity.findViewById<LinearLayout>(R.id.postTextSizePopup).visibility == View.VISIBLE -> {
                activity.findViewById<LinearLayout>(R.id.postTextSizePopup).visibility =
                    View.GONE
                notifyLayoutVisibility()
                true
            }
            activity.findViewById<ConstraintLayout>(R.id.postBottomStyleBoard).visibility == View.VISIBLE -> {
                activity.findViewById<ConstraintLayout>(R.id.postBottomAttachBoard).visibility =
                    View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.postBottomStyleBoard).visibility =
                    View.GONE
                notifyLayoutVisibility()
                true
            }
            else -> false
        }
    }

    /**
     * Only the icon changes; HIDDEN selects ic_schedule_off and SHOWN selects ic_schedule_on,
     * while the button's own visibility is never changed here.
     */
    fun openTimePickerBtnStateChange(active: Boolean) {
        openTimePickerBtnState = if (active) OpenTimePickerButtonState.SHOWN
        else OpenTimePickerButtonState.HIDDEN

        openTimePickerBtn.setImageResource(
            if (openTimePickerBtnState == OpenTimePickerButtonState.SHOWN) R.drawable.ic_schedule_on
            else R.drawable.ic_schedule_off
        )
    }

    /**
     * Names the two icon states of the time picker button.
     */
    enum class OpenTimePickerButtonState {
        SHOWN, HIDDEN
    }
}
