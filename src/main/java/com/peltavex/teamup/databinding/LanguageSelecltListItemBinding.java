/*
 * Binds the language_seleclt_list_item layout, a ConstraintLayout root holding a LinearLayout and
 * a TextView, both looked up by ID and kept as public final fields. inflate creates the view tree
 * and hands it to bind, which either returns a binding with every field filled or throws naming
 * the first ID not found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LanguageSelecltListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout languageSelectLl;

  @NonNull
  public final TextView languageText;

  private LanguageSelecltListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout languageSelectLl, @NonNull TextView languageText) {
    this.rootView = rootView;
    this.languageSelectLl = languageSelectLl;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelecltListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelecltListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params without adding
    // the view; the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.language_seleclt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelecltListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id pointing at the view
    // that was not found; lookups run in declaration order and stop at the first miss.
    missingId: {
      id = R.id.language_select_ll;
      LinearLayout languageSelectLl = rootView.findViewById(id);
      if (languageSelectLl == null) {
        break missingId;
      }

      id = R.id.language_text;
      TextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      return new LanguageSelecltListItemBinding((ConstraintLayout) rootView, languageSelectLl,
          languageText);
    }
    // For example, if language_text is missing, id still holds R.id.language_text and the message
    // ends with its full resource name in package:id/language_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
