/*
 * Builds and shows a custom dialog from one inflated layout: a title, a message or a clickable
 * list, an optional text field, an emoji row, and positive and negative buttons. with(activity)
 * creates a fresh instance. Most chained setters only record strings, listeners and flags, and
 * show() turns that state into view visibility, text and click handlers before it displays the
 * dialog. Some setters act on the views or the Dialog at once instead, such as the hint, cancel,
 * dismiss and dim options. List items take priority over the message and the text field, and
 * auto-dismiss decides whether button and list clicks close the dialog.
 */
package com.peltavex.teamup.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltavex.teamup.R;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class AlertDialogManager {

    /**
     * Shared instance handed out by getInstance(); with() never reads or writes it.
     */
    public static AlertDialogManager instance = null;

    private Activity mActivity;
    private Dialog mDialog;
    private LinearLayout vTitleContainer;
    private TextView vTitle;
    private TextView vContent;
    private LinearLayout vListContainer;
    private EditText vEditText;
    private Button vPositive;
    private Button vNegative;
    private LinearLayout vEmoji_container;
    private TextView vEmojiThumbUp;
    private TextView vEmojiHeart;
    private TextView vEmojiSmile;
    private TextView vEmojiTears;
    private TextView vEmojiAnger;


    private boolean mAutoDismiss = true; // alert 화면이 사라지는 시기
    private String mTitleStr = "";
    private String mContentStr = "";
    private String mPositiveStr;
    /**
     * Null until setNegative is called, which keeps the negative button hidden by default.
     */
    private String mNegativeStr;
    private String mDefaultText;
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;
    private boolean mEnableEditText; // true이면 editText 사용 가능
    /**
     * Label and click listener for each list row, in insertion order. Once the list is non-empty,
     * show() renders these rows instead of the message and the text field.
     */
    private ArrayList<Pair<String, View.OnClickListener>> mListItems = new ArrayList<>();
    //편집text 값이 없을때 positive 버튼 클릭 사용여부를 결정하기 위함
    private boolean allowEmptyEditString = false;
    private EmojiClickListener mEmojiClickListener;
    private boolean mIsChattingDialog = false;

    /**
     * Leaves the Activity, the Dialog and every view field null; only getInstance() uses it.
     */
    private AlertDialogManager(){}

    /**
     * Inflates the layout once and looks up every view so later setters and show() can work on
     * them. The Dialog drops its title bar and gets a transparent window background, so only the
     * layout's own drawing shows.
     */
    private AlertDialogManager(Activity activity) {
        mActivity = activity;
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertView = inflater.inflate(R.layout.alert_dialog_layout, null);

        vTitleContainer = (LinearLayout) alertView.findViewById(R.id.alert_dialog_title_container);
        vTitle = (TextView)alertView.findViewById(R.id.alert_dialog_title);
        vContent = (TextView)alertView.findViewById(R.id.alert_dialog_content);
        vListContainer = (LinearLayout)alertView.findViewById(R.id.alert_dialog_list_container);
        vEditText = (EditText)alertView.findViewById(R.id.alert_dialog_edt);
        vPositive = (Button)alertView.findViewById(R.id.alert_dialog_ok);
        vNegative = (Button)alertView.findViewById(R.id.alert_dialog_cancel);
        vEmoji_container =(LinearLayout)alertView.findViewById(R.id.alert_dialog_emoji_container);
        vEmojiThumbUp = (TextView) alertView.findViewById(R.id.alert_dialog_emoji_thumb_up);
        vEmojiHeart = (TextView) alertView.findViewById(R.id.alert_dialog_emoji_heart);
        vEmojiSmile = (TextView) alertView.findViewById(R.id.alert_dialog_emoji_smile);
        vEmojiTears = (TextView) alertView.findViewById(R.id.alert_dialog_emoji_tears);
        vEmojiAnger = (TextView) alertView.findViewById(R.id.alert_dialog_emoji_anger);

        // Presets the positive label, so the positive button shows even if setPositive is never
        // called.
        mPositiveStr = mActivity.getString(R.string.dialog_confirm); //Default Positive Str

        //setup default, 기본값 설정
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(alertView);
    }


    /**
     * Creates the shared instance on the first call, through the no-argument constructor, and
     * returns that same object after that.
     */
    public static AlertDialogManager getInstance(){
        if(instance == null){
            instance = new AlertDialogManager();
        }
        return instance;
    }

    /**
     * Returns a new, independent builder on each call; no state is shared between instances.
     */
    public static AlertDialogManager with(Activity activity) {
        return new AlertDialogManager(activity);
    }

    /**
     * The int overloads here and below resolve the string resource through the Activity, then
     * defer to the String overload.
     */
    public AlertDialogManager setTitle(int titleRes) {
        return setTitle(mActivity.getString(titleRes));
    }

    public AlertDialogManager setTitle(String title) {
        mTitleStr = title;
        return this;
    }

    /**
     * Unlike the title and content setters, this writes the hint to the EditText at once rather
     * than in show().
     */
    public AlertDialogManager setTextHint(String hint) {
        vEditText.setHint(hint);
        return this;
    }

    public AlertDialogManager setContent(int contentRes) {
        return setContent(mActivity.getString(contentRes));
    }

    public AlertDialogManager setContent(String content) {
        mContentStr = content;
        return this;
    }

    public AlertDialogManager setPositive(int positiveStrRes, View.OnClickListener clickListener) {
        return setPositive(mActivity.getString(positiveStrRes), clickListener);
    }

    public AlertDialogManager setPositive(String positiveStr, View.OnClickListener clickListener) {
        mPositiveStr = positiveStr;
        mPositiveListener = clickListener;
        return this;
    }

    public AlertDialogManager setNegative(int negativeStrRes, View.OnClickListener clickListener) {
        return setNegative(mActivity.getString(negativeStrRes), clickListener);
    }

    public AlertDialogManager setNegative(String negativeStr, View.OnClickListener clickListener) {
        mNegativeStr = negativeStr;
        mNegativeListener = clickListener;
        return this;
    }

    /**
     * Passed straight to the Dialog, so it takes effect whether or not show() has run yet.
     */
    public AlertDialogManager setOnCancelListener(DialogInterface.OnCancelListener cancelListener){
        mDialog.setOnCancelListener(cancelListener);
        return this;
    }

    public AlertDialogManager setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public AlertDialogManager setDismissListener(DialogInterface.OnDismissListener dismissListener){
        mDialog.setOnDismissListener(dismissListener);
        return this;
    }

    /**
     * Stores the listener, then routes clicks on all five emoji views through clickEmoji. Emoji
     * taps report nothing until this is called.
     */
    public void setEmojiClickListener(AlertDialogManager.EmojiClickListener emojiClickListener){
        mEmojiClickListener = emojiClickListener;
        vEmojiThumbUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmoji(v);
            }
        });
        vEmojiHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmoji(v);
            }
        });
        vEmojiSmile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmoji(v);
            }
        });
        vEmojiTears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmoji(v);
            }
        });
        vEmojiAnger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmoji(v);
            }
        });

    }

    private void clickEmoji(View v){
        // The reported emoji is the view's displayed text, so the listener receives exactly the
        // text the layout puts in each view.
        TextView tv = (TextView) v;
        String emoji =  tv.getText().toString();
        mEmojiClickListener.emojiClick(emoji);
    }

    /**
     * Applied immediately. show() sets the emoji row to GONE again when content text is present or
     * the text field is enabled, so in those cases show() wins.
     */
    public void setVisibleChatEmoji(boolean isVisible){
        int visibility = (isVisible ? View.VISIBLE : View.GONE);
        vEmoji_container.setVisibility(visibility);



    }

    //Dialog 에서 Positive or Negative 버튼 클릭시 사라지게 설정 할 수 있음
    public AlertDialogManager setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return this;
    }


    /**
     * Turns on the text field for show(). A non-empty defaultText is filled in and fully selected,
     * so typing replaces it.
     */
    public AlertDialogManager enableEditText(String defaultText) {
        mEnableEditText = true;
        mDefaultText = defaultText;
        return this;
    }

    //list에 관한 메소드 2개!
    public AlertDialogManager addListItem(int itemStrRes, View.OnClickListener clickListener) {
        return addListItem(mActivity.getString(itemStrRes), clickListener);
    }

    /**
     * Each call appends a row; duplicate labels are kept and appear as separate rows.
     */
    public AlertDialogManager addListItem(String itemStr, View.OnClickListener clickListener) {
        mListItems.add(new Pair<String, View.OnClickListener>(itemStr, clickListener));
        return this;
    }

    public AlertDialogManager setCancelable(boolean cancelable){
        mDialog.setCancelable(cancelable);
        return this;
    }


    /**
     * A dim amount of 1.0 makes the area behind the dialog fully dark rather than partly dimmed.
     */
    public AlertDialogManager setDarkBackground(){
        if(mDialog.getWindow()!=null){
            mDialog.getWindow().setDimAmount(1.0f);
        }
        return this;
    }

    public AlertDialogManager setAllowEmptyEditString(boolean allow) {
        allowEmptyEditString = allow;
        return this;
    }


    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Can be called again on the same instance; each call re-applies the stored state and rebuilds
     * the list rows.
     */
    public void show() {
        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(mTitleStr)) {
            vTitle.setVisibility(View.GONE);
        } else {
            vTitle.setVisibility(View.VISIBLE);
            vTitle.setText(mTitleStr);
        }

        // listItems // 우선시
        if (mListItems.isEmpty()) {
            // Display content
            if (TextUtils.isEmpty(mContentStr)) {
                vContent.setVisibility(View.GONE);
            } else {
                // Showing content text also hides the emoji row.
                vEmoji_container.setVisibility(View.GONE);
                vContent.setVisibility(View.VISIBLE);
                vContent.setText(mContentStr);
            }

            // Enable EditText
            if (mEnableEditText) {
                // The text field replaces the emoji row as well.
                vEmoji_container.setVisibility(View.GONE);
                // Focusing field
                vEditText.requestFocus();
                vEditText.setVisibility(View.VISIBLE);
                // Default text
                if (!TextUtils.isEmpty(mDefaultText)) {
                    vEditText.setText(mDefaultText);
                    vEditText.selectAll();
                }
            } else {
                vEditText.setVisibility(View.GONE);
            }
        } else {
            // Display list items
            vListContainer.removeAllViews();
            // The rows are cleared before this loop, so a second show() does not duplicate them.
            // Each row runs its own listener first, then closes the dialog if auto-dismiss is on.
            for (final Pair<String, View.OnClickListener> pair : mListItems) {
                View item = LayoutInflater.from(mActivity)
                                          .inflate(R.layout.alert_dialog_list_item, null, false);
                TextView itemTitle = (TextView) item.findViewById(R.id.alert_dialog_list_item_name);
                itemTitle.setText(pair.first);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pair.second.onClick(v);
                        if (mAutoDismiss) {
                            mDialog.dismiss();
                        }
                    }
                });
                vListContainer.addView(item);

                // The first time a row is added while the list container is still GONE, the
                // container is shown and the whole title container is hidden, so a list dialog
                // loses its title area even when a title was set.
                if (vListContainer.getVisibility() == View.GONE) {
                    vTitleContainer.setVisibility(View.GONE);
                    vListContainer.setVisibility(View.VISIBLE);
                }
            }
        }


        // Negative buttons
        if (TextUtils.isEmpty(mNegativeStr)) {
            vNegative.setVisibility(View.GONE);
        } else {
            vNegative.setVisibility(View.VISIBLE);
            vNegative.setText(mNegativeStr);
            // The negative listener is optional; with auto-dismiss on, the dialog still closes on
            // click.
            vNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNegativeListener != null) {
                        mNegativeListener.onClick(v);
                    }
                    if (mAutoDismiss) {
                        mDialog.dismiss();
                    }
                }
            });
        }


        // Positive buttons
        if (TextUtils.isEmpty(mPositiveStr)) {
            // The constructor supplies a default label, so only an explicitly empty positive
            // string hides this button.
            vPositive.setVisibility(View.GONE);
        } else {
            vPositive.setVisibility(View.VISIBLE);
            vPositive.setText(mPositiveStr);
            vPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The typed text reaches the listener through the clicked view's tag. On empty
                    // input the tag becomes "" if empty strings are allowed, else null. The listener
                    // still runs, and the early return skips auto-dismiss, so the dialog stays
                    // open.
                    if (mEnableEditText) {
                        Editable insertStr = vEditText.getText();
                        if (TextUtils.isEmpty(vEditText.getText())) {
                            if (allowEmptyEditString) {
                                v.setTag(insertStr.toString());
                            } else {
                                v.setTag(null);
                            }
                            if (null != mPositiveListener) {
                                mPositiveListener.onClick(v);
                            }
                            return;
                        } else {
                            // Non-empty text goes into the tag and falls through to the normal
                            // listener call and auto-dismiss below.
                            v.setTag(insertStr.toString());
                        }
                    }

                    if (mPositiveListener != null) {
                        mPositiveListener.onClick(v);
                    }
                    if (mAutoDismiss) {
                        mDialog.dismiss();
                    }
                }
            });
        }

        // The dialog is shown only while the Activity exists and is not finishing; otherwise
        // show() binds the views but displays nothing.
        if(null != mActivity && !mActivity.isFinishing()) {
            mDialog.show();
            if (mEnableEditText) {
                // Asks for the soft keyboard to stay visible while the dialog is up, alongside the
                // focused text field.
                mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    /**
     * 이모지 클릭 이벤트리스너
     */
    public interface EmojiClickListener{
        /**
         * Receives the text of the tapped emoji view.
         */
        public void emojiClick(String emoji);
    }



}
