/*
 * Gives typed access to the layout R.layout.fragment_list_peple: a LinearLayout root and one
 * RecyclerView. inflate builds the tree and bind resolves the RecyclerView by id, after which
 * getRoot and listPeopleRecycler are the handles a caller uses.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FragmentListPepleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listPeopleRecycler;

  private FragmentListPepleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPeopleRecycler) {
    this.rootView = rootView;
    this.listPeopleRecycler = listPeopleRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPepleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPepleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at parent.addView, so only callers passing a
    // real parent may ask to attach; the one-argument overload passes null and false and never
    // attaches.
    View root = inflater.inflate(R.layout.fragment_list_peple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPepleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.listPeopleRecycler;
      RecyclerView listPeopleRecycler = rootView.findViewById(id);
      if (listPeopleRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when it does contain listPeopleRecycler.
      return new FragmentListPepleBinding((LinearLayout) rootView, listPeopleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
