/*
 * Wraps the people_list_item layout, so a caller gets its ConstraintLayout root and twelve typed
 * children: two LinearLayouts, a Guideline, a profile view, seven TextViews and a plain View
 * divider. inflate builds the tree and passes it to bind. bind looks up each child in field order,
 * then builds the object through the private constructor. Unlike the other list-item bindings
 * here, the root is cast only after every lookup. A missing child raises a NullPointerException
 * that names its id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class PeopleListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given here, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout PeopleTextBottomLayout;

  @NonNull
  public final LinearLayout PeopleTextTopLayout;

  @NonNull
  public final TextView additionalStatus;

  @NonNull
  public final View organizationUserItemDivider;

  /**
   * A ConstraintLayout Guideline is required like every other child, so removing it from the
   * layout makes bind fail with its id.
   */
  @NonNull
  public final Guideline peopleHalfDivider;

  @NonNull
  public final TextView peopleIsAdmin;

  @NonNull
  public final TextView peopleIsMe;

  @NonNull
  public final JRCircleImageView peopleProfileImage;

  @NonNull
  public final TextView peopleUserDepartment;

  @NonNull
  public final TextView peopleUserName;

  @NonNull
  public final TextView peopleUserPosition;

  @NonNull
  public final TextView peopleUserTime;

  /**
   * Private, so the only way in is bind, which passes twelve non-null children plus the root; the
   * fields keep these references unchanged.
   */
  private PeopleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout PeopleTextBottomLayout, @NonNull LinearLayout PeopleTextTopLayout,
      @NonNull TextView additionalStatus, @NonNull View organizationUserItemDivider,
      @NonNull Guideline peopleHalfDivider, @NonNull TextView peopleIsAdmin,
      @NonNull TextView peopleIsMe, @NonNull JRCircleImageView peopleProfileImage,
      @NonNull TextView peopleUserDepartment, @NonNull TextView peopleUserName,
      @NonNull TextView peopleUserPosition, @NonNull TextView peopleUserTime) {
    this.rootView = rootView;
    this.PeopleTextBottomLayout = PeopleTextBottomLayout;
    this.PeopleTextTopLayout = PeopleTextTopLayout;
    this.additionalStatus = additionalStatus;
    this.organizationUserItemDivider = organizationUserItemDivider;
    this.peopleHalfDivider = peopleHalfDivider;
    this.peopleIsAdmin = peopleIsAdmin;
    this.peopleIsMe = peopleIsMe;
    this.peopleProfileImage = peopleProfileImage;
    this.peopleUserDepartment = peopleUserDepartment;
    this.peopleUserName = peopleUserName;
    this.peopleUserPosition = peopleUserPosition;
    this.peopleUserTime = peopleUserTime;
  }

  /**
   * Returns the root stored at construction, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and the flag here decides whether addView runs
   * afterwards; true with a null parent calls addView on null.
   */
  @NonNull
  public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.people_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups stop at the first null. For example, if PeopleTextBottomLayout exists but
    // PeopleTextTopLayout does not, id holds R.id.PeopleTextTopLayout, and none of the later ten
    // views are searched.
    missingId: {
      // Ids here come from both com.peltavex.teamup.R and com.peltavex.teamup.hshi.R. Each must resolve to a
      // view inside this layout.
      id = R.id.PeopleTextBottomLayout;
      LinearLayout PeopleTextBottomLayout = rootView.findViewById(id);
      if (PeopleTextBottomLayout == null) {
        break missingId;
      }

      id = R.id.PeopleTextTopLayout;
      LinearLayout PeopleTextTopLayout = rootView.findViewById(id);
      if (PeopleTextTopLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.additionalStatus;
      TextView additionalStatus = rootView.findViewById(id);
      if (additionalStatus == null) {
        break missingId;
      }

      // Uses the organization_user_item_divider id from the hshi R, the same one the feed-group
      // binding looks up; here it must still resolve inside this layout.
      id = com.peltavex.teamup.hshi.R.id.organization_user_item_divider;
      View organizationUserItemDivider = rootView.findViewById(id);
      if (organizationUserItemDivider == null) {
        break missingId;
      }

      id = R.id.peopleHalfDivider;
      // The generic findViewById casts to Guideline, so a different view class under this id
      // throws ClassCastException instead of breaking out.
      Guideline peopleHalfDivider = rootView.findViewById(id);
      if (peopleHalfDivider == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.peopleIsAdmin;
      TextView peopleIsAdmin = rootView.findViewById(id);
      if (peopleIsAdmin == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.peopleIsMe;
      TextView peopleIsMe = rootView.findViewById(id);
      if (peopleIsMe == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.peopleProfileImage;
      JRCircleImageView peopleProfileImage = rootView.findViewById(id);
      if (peopleProfileImage == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.peopleUserDepartment;
      TextView peopleUserDepartment = rootView.findViewById(id);
      if (peopleUserDepartment == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.peopleUserName;
      TextView peopleUserName = rootView.findViewById(id);
      if (peopleUserName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.peopleUserPosition;
      TextView peopleUserPosition = rootView.findViewById(id);
      if (peopleUserPosition == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.peopleUserTime;
      TextView peopleUserTime = rootView.findViewById(id);
      if (peopleUserTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast here and nowhere earlier,
      // so a root of another class passes every lookup and fails only at this step with
      // ClassCastException.
      return new PeopleListItemBinding((ConstraintLayout) rootView, PeopleTextBottomLayout,
          PeopleTextTopLayout, additionalStatus, organizationUserItemDivider, peopleHalfDivider,
          peopleIsAdmin, peopleIsMe, peopleProfileImage, peopleUserDepartment, peopleUserName,
          peopleUserPosition, peopleUserTime);
    }
    // Converts the failing id to its package:type/entry resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
