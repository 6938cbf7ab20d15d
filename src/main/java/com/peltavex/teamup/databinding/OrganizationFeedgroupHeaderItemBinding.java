/*
 * Binds the views of the organization_feedgroup_header_item layout to typed final fields, so
 * callers can reach each child without looking it up themselves. Both inflate overloads create the
 * view tree and pass it to bind; bind can also be called directly on a tree that was already
 * inflated. bind looks up each required ID under the root in a fixed order and stops at the first
 * one it cannot find, throwing with that resource's name. Otherwise it hands every view to the
 * private constructor. After that the binding holds only these references, and getRoot returns the
 * same view that organizationFeedgroupHeaderItemRoot holds.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class OrganizationFeedgroupHeaderItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it was
   * given to LinearLayout, so a root of another type ends in a ClassCastException instead of a
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout organizationFeedgroupBackLayout;

  @NonNull
  public final TextView organizationFeedgroupEmptyLayout;

  @NonNull
  public final LinearLayout organizationFeedgroupFavoriteContainer;

  @NonNull
  public final ImageView organizationFeedgroupFavoriteIcon;

  @NonNull
  public final TextView organizationFeedgroupFavoriteValue;

  @NonNull
  public final View organizationFeedgroupHeaderDivider;

  @NonNull
  public final LinearLayout organizationFeedgroupHeaderFrontLayout;

  @NonNull
  public final JRCircleImageView organizationFeedgroupHeaderImage;

  @NonNull
  public final ImageView organizationFeedgroupHeaderItemDrag;

  /**
   * Same object as rootView. bind fills it with the cast root rather than with a findViewById
   * result, so it is never the cause of a missing-ID failure.
   */
  @NonNull
  public final LinearLayout organizationFeedgroupHeaderItemRoot;

  @NonNull
  public final TextView organizationFeedgroupHeaderName;

  @NonNull
  public final LinearLayout organizationFeedgroupItemAlertContainer;

  @NonNull
  public final TextView organizationFeedgroupItemAlertFeedValue;

  @NonNull
  public final TextView organizationFeedgroupItemAlertReplyValue;

  @NonNull
  public final TextView organizationFeedgroupItemAlertWatchValue;

  @NonNull
  public final TextView organizationFeedgroupUndo;

  /**
   * Private, so inside this class instances come only from bind, which reaches this call only
   * after every lookup has returned non-null. The constructor itself just stores references and
   * checks nothing.
   */
  private OrganizationFeedgroupHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout organizationFeedgroupBackLayout,
      @NonNull TextView organizationFeedgroupEmptyLayout,
      @NonNull LinearLayout organizationFeedgroupFavoriteContainer,
      @NonNull ImageView organizationFeedgroupFavoriteIcon,
      @NonNull TextView organizationFeedgroupFavoriteValue,
      @NonNull View organizationFeedgroupHeaderDivider,
      @NonNull LinearLayout organizationFeedgroupHeaderFrontLayout,
      @NonNull JRCircleImageView organizationFeedgroupHeaderImage,
      @NonNull ImageView organizationFeedgroupHeaderItemDrag,
      @NonNull LinearLayout organizationFeedgroupHeaderItemRoot,
      @NonNull TextView organizationFeedgroupHeaderName,
      @NonNull LinearLayout organizationFeedgroupItemAlertContainer,
      @NonNull TextView organizationFeedgroupItemAlertFeedValue,
      @NonNull TextView organizationFeedgroupItemAlertReplyValue,
      @NonNull TextView organizationFeedgroupItemAlertWatchValue,
      @NonNull TextView organizationFeedgroupUndo) {
    this.rootView = rootView;
    this.organizationFeedgroupBackLayout = organizationFeedgroupBackLayout;
    this.organizationFeedgroupEmptyLayout = organizationFeedgroupEmptyLayout;
    this.organizationFeedgroupFavoriteContainer = organizationFeedgroupFavoriteContainer;
    this.organizationFeedgroupFavoriteIcon = organizationFeedgroupFavoriteIcon;
    this.organizationFeedgroupFavoriteValue = organizationFeedgroupFavoriteValue;
    this.organizationFeedgroupHeaderDivider = organizationFeedgroupHeaderDivider;
    this.organizationFeedgroupHeaderFrontLayout = organizationFeedgroupHeaderFrontLayout;
    this.organizationFeedgroupHeaderImage = organizationFeedgroupHeaderImage;
    this.organizationFeedgroupHeaderItemDrag = organizationFeedgroupHeaderItemDrag;
    this.organizationFeedgroupHeaderItemRoot = organizationFeedgroupHeaderItemRoot;
    this.organizationFeedgroupHeaderName = organizationFeedgroupHeaderName;
    this.organizationFeedgroupItemAlertContainer = organizationFeedgroupItemAlertContainer;
    this.organizationFeedgroupItemAlertFeedValue = organizationFeedgroupItemAlertFeedValue;
    this.organizationFeedgroupItemAlertReplyValue = organizationFeedgroupItemAlertReplyValue;
    this.organizationFeedgroupItemAlertWatchValue = organizationFeedgroupItemAlertWatchValue;
    this.organizationFeedgroupUndo = organizationFeedgroupUndo;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root's
   * actual type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent the inflater has nothing to build
   * LayoutParams from, so the layout_ attributes on the XML root are not applied to the returned
   * view.
   */
  @NonNull
  public static OrganizationFeedgroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationFeedgroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. The parent is used only to
    // build the root's LayoutParams, and inflate then returns the layout's own root rather than
    // the parent, which is the view bind expects. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.organization_feedgroup_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationFeedgroupHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup assigns id before it searches. When a search returns null, the break leaves the
    // block with id still naming that view. Because the lookups run in this order, a tree missing
    // both the empty layout and the undo view reports only the empty layout.
    missingId: {
      id = R.id.organization_feedgroup_back_layout;
      // The assignment casts findViewById's generic result to the declared type. A view that
      // exists under this ID but has a different type throws ClassCastException instead of taking
      // the missing-ID path.
      RelativeLayout organizationFeedgroupBackLayout = rootView.findViewById(id);
      if (organizationFeedgroupBackLayout == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_empty_layout;
      TextView organizationFeedgroupEmptyLayout = rootView.findViewById(id);
      if (organizationFeedgroupEmptyLayout == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_favorite_container;
      LinearLayout organizationFeedgroupFavoriteContainer = rootView.findViewById(id);
      if (organizationFeedgroupFavoriteContainer == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_favorite_icon;
      ImageView organizationFeedgroupFavoriteIcon = rootView.findViewById(id);
      if (organizationFeedgroupFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_favorite_value;
      TextView organizationFeedgroupFavoriteValue = rootView.findViewById(id);
      if (organizationFeedgroupFavoriteValue == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_header_divider;
      View organizationFeedgroupHeaderDivider = rootView.findViewById(id);
      if (organizationFeedgroupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_header_front_layout;
      LinearLayout organizationFeedgroupHeaderFrontLayout = rootView.findViewById(id);
      if (organizationFeedgroupHeaderFrontLayout == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_header_image;
      JRCircleImageView organizationFeedgroupHeaderImage = rootView.findViewById(id);
      if (organizationFeedgroupHeaderImage == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_header_item_drag;
      ImageView organizationFeedgroupHeaderItemDrag = rootView.findViewById(id);
      if (organizationFeedgroupHeaderItemDrag == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this field. The unchecked cast
      // succeeds only when the layout's root is a LinearLayout.
      LinearLayout organizationFeedgroupHeaderItemRoot = (LinearLayout) rootView;

      id = R.id.organization_feedgroup_header_name;
      TextView organizationFeedgroupHeaderName = rootView.findViewById(id);
      if (organizationFeedgroupHeaderName == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_item_alert_container;
      LinearLayout organizationFeedgroupItemAlertContainer = rootView.findViewById(id);
      if (organizationFeedgroupItemAlertContainer == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_item_alert_feed_value;
      TextView organizationFeedgroupItemAlertFeedValue = rootView.findViewById(id);
      if (organizationFeedgroupItemAlertFeedValue == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_item_alert_reply_value;
      TextView organizationFeedgroupItemAlertReplyValue = rootView.findViewById(id);
      if (organizationFeedgroupItemAlertReplyValue == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_item_alert_watch_value;
      TextView organizationFeedgroupItemAlertWatchValue = rootView.findViewById(id);
      if (organizationFeedgroupItemAlertWatchValue == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_undo;
      TextView organizationFeedgroupUndo = rootView.findViewById(id);
      if (organizationFeedgroupUndo == null) {
        break missingId;
      }

      // Reached only after all fifteen ID lookups above returned non-null. The root is passed
      // twice, as rootView and as organizationFeedgroupHeaderItemRoot.
      return new OrganizationFeedgroupHeaderItemBinding((LinearLayout) rootView,
          organizationFeedgroupBackLayout, organizationFeedgroupEmptyLayout,
          organizationFeedgroupFavoriteContainer, organizationFeedgroupFavoriteIcon,
          organizationFeedgroupFavoriteValue, organizationFeedgroupHeaderDivider,
          organizationFeedgroupHeaderFrontLayout, organizationFeedgroupHeaderImage,
          organizationFeedgroupHeaderItemDrag, organizationFeedgroupHeaderItemRoot,
          organizationFeedgroupHeaderName, organizationFeedgroupItemAlertContainer,
          organizationFeedgroupItemAlertFeedValue, organizationFeedgroupItemAlertReplyValue,
          organizationFeedgroupItemAlertWatchValue, organizationFeedgroupUndo);
    }
    // Reached only through a break. getResourceName turns the numeric id held at that moment into
    // its package:type/entry name for the message, so a missing undo view reports the
    // organization_feedgroup_undo entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
