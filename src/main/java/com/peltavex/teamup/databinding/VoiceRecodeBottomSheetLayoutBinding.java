/*
 * Gives callers direct handles on the controls of the voice_recode_bottom_sheet_layout layout:
 * three buttons, a seek bar and a time text. inflate builds the layout, attaches it if asked, and
 * hands the root to bind. bind looks up five ids in order and builds the object only when every
 * lookup succeeds. Otherwise it throws, naming the missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class VoiceRecodeBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to ConstraintLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind.
   */
  private VoiceRecodeBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlay, @NonNull Button btnRecord, @NonNull Button btnSend,
      @NonNull SeekBar seekBar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnSend = btnSend;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecodeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecodeBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is left to addView below.
    View root = inflater.inflate(R.layout.voice_recode_bottom_sheet_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecodeBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // All five ids come from this package's R, the same class that supplies the layout.
      id = R.id.btnPlay;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new VoiceRecodeBottomSheetLayoutBinding((ConstraintLayout) rootView, btnPlay, btnRecord,
          btnSend, seekBar, tvTime);
    }
    // Example: if seekBar is absent, the first three lookups pass, the fourth breaks, and the
    // message names the seekBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
