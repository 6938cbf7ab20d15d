/*
 * EditText that lets a listener take over the back key before the input method sees it, and
 * forwards every selection change to an optional OnSelectionChangeListener. Both listeners are
 * optional; when neither is set, key and selection handling fall back to EditText's own behavior.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.peltavex.teamup.ui.post.OnSelectionChangeListener;

public class CatchBackKeyEditText extends EditText {

  private CatchBackKeyListener backkeyListener;
  OnSelectionChangeListener mSelectionChangedListener;


  public CatchBackKeyEditText(Context context) {
    super(context);
  }

  public CatchBackKeyEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public CatchBackKeyEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public interface CatchBackKeyListener {
    public boolean onBackKeyCaught();
  }

  public void setOnCatchBackKeyListener(CatchBackKeyListener l) {
    this.backkeyListener = l;
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    // The selection listener runs after EditText has updated its own selection state.
    if(null != mSelectionChangedListener) {
      mSelectionChangedListener.onSelectionChanged(selStart, selEnd);
    }
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {

    if(backkeyListener != null) {
      // intercepts back key when the input method is shown
      // BACK + KEY_UP will hide keyboard in onKeyPreIme, so it should be ignored
      if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        // The listener's return value decides whether the back press is consumed; returning false
        // lets the event continue through the default pre-IME handling.
        return backkeyListener.onBackKeyCaught();
      }
    }
    return super.onKeyPreIme(keyCode, event);
  }

  public void setOnSelectionChanged(OnSelectionChangeListener onSelectionChanged){
    mSelectionChangedListener = onSelectionChanged;
  }

}
