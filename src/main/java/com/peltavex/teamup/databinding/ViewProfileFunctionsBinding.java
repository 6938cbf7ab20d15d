/*
 * Gives callers direct handles on the ten LinearLayout children of the view_profile_functions
 * layout, whose root is also a LinearLayout. inflate builds the layout, attaches it if asked, and
 * hands the root to bind; bind can also be called alone on a tree that already exists. bind looks
 * up the ten ids in a fixed order and returns a filled instance only if every one is found.
 * Otherwise it throws, naming the first id that was missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ViewProfileFunctionsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so a root of another type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myChatLayout;

  @NonNull
  public final LinearLayout profileChatLayoutF;

  @NonNull
  public final LinearLayout profileChatLayoutS;

  @NonNull
  public final LinearLayout profileEditLayoutF;

  @NonNull
  public final LinearLayout profileEditLayoutS;

  @NonNull
  public final LinearLayout profileFullFunctionLayout;

  @NonNull
  public final LinearLayout profileNoteLayoutF;

  @NonNull
  public final LinearLayout profilePostLayoutF;

  @NonNull
  public final LinearLayout profilePostLayoutS;

  @NonNull
  public final LinearLayout profileSemiFunctionLayout;

  /**
   * Private, so the only way in is bind, after all ten lookups have succeeded.
   */
  private ViewProfileFunctionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myChatLayout, @NonNull LinearLayout profileChatLayoutF,
      @NonNull LinearLayout profileChatLayoutS, @NonNull LinearLayout profileEditLayoutF,
      @NonNull LinearLayout profileEditLayoutS,
      @NonNull LinearLayout profileFullFunctionLayout,
      @NonNull LinearLayout profileNoteLayoutF, @NonNull LinearLayout profilePostLayoutF,
      @NonNull LinearLayout profilePostLayoutS,
      @NonNull LinearLayout profileSemiFunctionLayout) {
    this.rootView = rootView;
    this.myChatLayout = myChatLayout;
    this.profileChatLayoutF = profileChatLayoutF;
    this.profileChatLayoutS = profileChatLayoutS;
    this.profileEditLayoutF = profileEditLayoutF;
    this.profileEditLayoutS = profileEditLayoutS;
    this.profileFullFunctionLayout = profileFullFunctionLayout;
    this.profileNoteLayoutF = profileNoteLayoutF;
    this.profilePostLayoutF = profilePostLayoutF;
    this.profilePostLayoutS = profilePostLayoutS;
    this.profileSemiFunctionLayout = profileSemiFunctionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; any attaching is done by the addView call
    // below, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_profile_functions, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileFunctionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, skipping the
    // constructor; the block itself ends in a return, so normal completion never reaches the
    // throw.
    missingId: {
      // Every id in this method comes from com.peltavex.teamup.hshi.R, while this package's R is
      // used here only for the layout in inflate.
      id = com.peltavex.teamup.hshi.R.id.myChatLayout;
      LinearLayout myChatLayout = rootView.findViewById(id);
      if (myChatLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profileChatLayoutF;
      LinearLayout profileChatLayoutF = rootView.findViewById(id);
      if (profileChatLayoutF == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profileChatLayoutS;
      LinearLayout profileChatLayoutS = rootView.findViewById(id);
      if (profileChatLayoutS == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profileEditLayoutF;
      LinearLayout profileEditLayoutF = rootView.findViewById(id);
      if (profileEditLayoutF == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profileEditLayoutS;
      LinearLayout profileEditLayoutS = rootView.findViewById(id);
      if (profileEditLayoutS == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profileFullFunctionLayout;
      LinearLayout profileFullFunctionLayout = rootView.findViewById(id);
      if (profileFullFunctionLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profileNoteLayoutF;
      LinearLayout profileNoteLayoutF = rootView.findViewById(id);
      if (profileNoteLayoutF == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profilePostLayoutF;
      LinearLayout profilePostLayoutF = rootView.findViewById(id);
      if (profilePostLayoutF == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profilePostLayoutS;
      LinearLayout profilePostLayoutS = rootView.findViewById(id);
      if (profilePostLayoutS == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.profileSemiFunctionLayout;
      LinearLayout profileSemiFunctionLayout = rootView.findViewById(id);
      if (profileSemiFunctionLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by field name. All of them
      // are LinearLayout, so swapping two would still compile and would silently bind the wrong
      // views; keep this call in step with the constructor.
      return new ViewProfileFunctionsBinding((LinearLayout) rootView, myChatLayout,
          profileChatLayoutF, profileChatLayoutS, profileEditLayoutF, profileEditLayoutS,
          profileFullFunctionLayout, profileNoteLayoutF, profilePostLayoutF, profilePostLayoutS,
          profileSemiFunctionLayout);
    }
    // Example: if profileNoteLayoutF is absent, the first six lookups pass and the seventh breaks,
    // so the message ends with that id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
