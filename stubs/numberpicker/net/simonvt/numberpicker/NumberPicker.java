// Stand-in for net.simonvt:android-numberpicker (NumberPicker), served here only as an apklib.
package net.simonvt.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.Locale;

/** A scrolling picker of one int in [min, max]: the platform picker inside, with this library's listener and formatter. */
public class NumberPicker extends FrameLayout {
  private final android.widget.NumberPicker picker;

  public interface OnValueChangeListener {
    void onValueChange(NumberPicker picker, int oldVal, int newVal);
  }

  /** Shows a year (1) with four digits, a month (2) or a day (3) with two. */
  public static class DateFormatter implements android.widget.NumberPicker.Formatter {
    private final int field;

    public DateFormatter(int field) {
      this.field = field;
    }

    @Override
    public String format(int value) {
      return String.format(Locale.getDefault(), field == 1 ? "%04d" : "%02d", value);
    }
  }

  public NumberPicker(Context context) {
    this(context, null);
  }

  public NumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    picker = new android.widget.NumberPicker(context);
    addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public void setMinValue(int minValue) {
    picker.setMinValue(minValue);
  }

  public void setMaxValue(int maxValue) {
    picker.setMaxValue(maxValue);
  }

  public void setValue(int value) {
    picker.setValue(value);
  }

  public int getValue() {
    return picker.getValue();
  }

  public void setFormatter(android.widget.NumberPicker.Formatter formatter) {
    picker.setFormatter(formatter);
  }

  public void setOnValueChangedListener(OnValueChangeListener listener) {
    picker.setOnValueChangedListener(listener == null ? null
        : (platformPicker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
  }
}
