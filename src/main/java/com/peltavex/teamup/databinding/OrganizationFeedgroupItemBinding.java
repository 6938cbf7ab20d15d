/*
 * Binds the views of the organization_feedgroup_item layout to typed final fields. It shares
 * several IDs with the header binding (back and empty layouts, the favorite and alert views, undo)
 * and adds a divider, an image container, a new badge and a team text view. Both inflate overloads
 * end in bind, which is also the entry point for a row that was already inflated. bind finds
 * eighteen child views by ID in a fixed order and takes the root itself as
 * organizationFeedgroupItemRoot. It then either builds the binding or throws, naming the first ID
 * it could not find. A binding keeps only these view references and never changes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public final class OrganizationFeedgroupItemBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It is set from the same cast root that fills
   * organizationFeedgroupItemRoot, so both fields always point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout organizationFeedgroupBackLayout;

  /**
   * Declared as plain View, so any widget type carrying this ID is accepted; the other lookups
   * require a specific type.
   */
  @NonNull
  public final View organizationFeedgroupDivider;

  @NonNull
  public final TextView organizationFeedgroupEmptyLayout;

  @NonNull
  public final LinearLayout organizationFeedgroupFavoriteContainer;

  @NonNull
  public final ImageView organizationFeedgroupFavoriteIcon;

  @NonNull
  public final TextView organizationFeedgroupFavoriteValue;

  @NonNull
  public final LinearLayout organizationFeedgroupFrontLayout;

  @NonNull
  public final JRCircleImageView organizationFeedgroupImage;

  /**
   * A ConstraintLayout from androidx, not a framework layout. If the view found under this ID has
   * another class, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout organizationFeedgroupImageContainer;

  @NonNull
  public final LinearLayout organizationFeedgroupItemAlertContainer;

  @NonNull
  public final TextView organizationFeedgroupItemAlertFeedValue;

  @NonNull
  public final TextView organizationFeedgroupItemAlertReplyValue;

  @NonNull
  public final TextView organizationFeedgroupItemAlertWatchValue;

  @NonNull
  public final ImageView organizationFeedgroupItemDrag;

  /**
   * Never looked up by ID. bind assigns the root view here, so this field cannot trigger the
   * missing-ID exception.
   */
  @NonNull
  public final LinearLayout organizationFeedgroupItemRoot;

  @NonNull
  public final TextView organizationFeedgroupName;

  @NonNull
  public final ImageView organizationFeedgroupNewBadge;

  @NonNull
  public final TextView organizationFeedgroupTeam;

  @NonNull
  public final TextView organizationFeedgroupUndo;

  /**
   * Private, so the only way to get an instance in this class is through bind, after all eighteen
   * lookups have produced non-null views. The body only copies references.
   */
  private OrganizationFeedgroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout organizationFeedgroupBackLayout,
      @NonNull View organizationFeedgroupDivider,
      @NonNull TextView organizationFeedgroupEmptyLayout,
      @NonNull LinearLayout organizationFeedgroupFavoriteContainer,
      @NonNull ImageView organizationFeedgroupFavoriteIcon,
      @NonNull TextView organizationFeedgroupFavoriteValue,
      @NonNull LinearLayout organizationFeedgroupFrontLayout,
      @NonNull JRCircleImageView organizationFeedgroupImage,
      @NonNull ConstraintLayout organizationFeedgroupImageContainer,
      @NonNull LinearLayout organizationFeedgroupItemAlertContainer,
      @NonNull TextView organizationFeedgroupItemAlertFeedValue,
      @NonNull TextView organizationFeedgroupItemAlertReplyValue,
      @NonNull TextView organizationFeedgroupItemAlertWatchValue,
      @NonNull ImageView organizationFeedgroupItemDrag, @NonNull LinearLayout organizationFeedgroupItemRoot,
      @NonNull TextView organizationFeedgroupName, @NonNull ImageView organizationFeedgroupNewBadge,
      @NonNull TextView organizationFeedgroupTeam, @NonNull TextView organizationFeedgroupUndo) {
    this.rootView = rootView;
    this.organizationFeedgroupBackLayout = organizationFeedgroupBackLayout;
    this.organizationFeedgroupDivider = organizationFeedgroupDivider;
    this.organizationFeedgroupEmptyLayout = organizationFeedgroupEmptyLayout;
    this.organizationFeedgroupFavoriteContainer = organizationFeedgroupFavoriteContainer;
    this.organizationFeedgroupFavoriteIcon = organizationFeedgroupFavoriteIcon;
    this.organizationFeedgroupFavoriteValue = organizationFeedgroupFavoriteValue;
    this.organizationFeedgroupFrontLayout = organizationFeedgroupFrontLayout;
    this.organizationFeedgroupImage = organizationFeedgroupImage;
    this.organizationFeedgroupImageContainer = organizationFeedgroupImageContainer;
    this.organizationFeedgroupItemAlertContainer = organizationFeedgroupItemAlertContainer;
    this.organizationFeedgroupItemAlertFeedValue = organizationFeedgroupItemAlertFeedValue;
    this.organizationFeedgroupItemAlertReplyValue = organizationFeedgroupItemAlertReplyValue;
    this.organizationFeedgroupItemAlertWatchValue = organizationFeedgroupItemAlertWatchValue;
    this.organizationFeedgroupItemDrag = organizationFeedgroupItemDrag;
    this.organizationFeedgroupItemRoot = organizationFeedgroupItemRoot;
    this.organizationFeedgroupName = organizationFeedgroupName;
    this.organizationFeedgroupNewBadge = organizationFeedgroupNewBadge;
    this.organizationFeedgroupTeam = organizationFeedgroupTeam;
    this.organizationFeedgroupUndo = organizationFeedgroupUndo;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type that bind's cast guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the inflated root gets no LayoutParams derived from
   * its XML layout_ attributes until something adds it to a container.
   */
  @NonNull
  public static OrganizationFeedgroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationFeedgroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attach is forced to false. This keeps
    // the returned value the row's own root, not the parent. Adding it to the parent happens
    // separately, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.organization_feedgroup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationFeedgroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup in progress. A break on a null result carries that
    // value out to the exception below, so the message names the first missing view in this
    // sequence and none that come after it.
    missingId: {
      id = R.id.organization_feedgroup_back_layout;
      RelativeLayout organizationFeedgroupBackLayout = rootView.findViewById(id);
      if (organizationFeedgroupBackLayout == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_divider;
      View organizationFeedgroupDivider = rootView.findViewById(id);
      if (organizationFeedgroupDivider == null) {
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

      id = R.id.organization_feedgroup_front_layout;
      LinearLayout organizationFeedgroupFrontLayout = rootView.findViewById(id);
      if (organizationFeedgroupFrontLayout == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_image;
      // Lookup into a JRCircleImageView field. As with every typed lookup here, a view of another
      // class under this ID throws ClassCastException rather than reaching the missing-ID path.
      JRCircleImageView organizationFeedgroupImage = rootView.findViewById(id);
      if (organizationFeedgroupImage == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_image_container;
      ConstraintLayout organizationFeedgroupImageContainer = rootView.findViewById(id);
      if (organizationFeedgroupImageContainer == null) {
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

      id = R.id.organization_feedgroup_item_drag;
      ImageView organizationFeedgroupItemDrag = rootView.findViewById(id);
      if (organizationFeedgroupItemDrag == null) {
        break missingId;
      }

      // The same unchecked cast that supplies rootView in the constructor call. A non-LinearLayout
      // root fails here, provided all the earlier lookups succeeded.
      LinearLayout organizationFeedgroupItemRoot = (LinearLayout) rootView;

      id = R.id.organization_feedgroup_name;
      TextView organizationFeedgroupName = rootView.findViewById(id);
      if (organizationFeedgroupName == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_new_badge;
      ImageView organizationFeedgroupNewBadge = rootView.findViewById(id);
      if (organizationFeedgroupNewBadge == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_team;
      TextView organizationFeedgroupTeam = rootView.findViewById(id);
      if (organizationFeedgroupTeam == null) {
        break missingId;
      }

      id = R.id.organization_feedgroup_undo;
      TextView organizationFeedgroupUndo = rootView.findViewById(id);
      if (organizationFeedgroupUndo == null) {
        break missingId;
      }

      // The root is passed both as rootView and as organizationFeedgroupItemRoot, alongside the
      // eighteen views found above.
      return new OrganizationFeedgroupItemBinding((LinearLayout) rootView,
          organizationFeedgroupBackLayout, organizationFeedgroupDivider,
          organizationFeedgroupEmptyLayout, organizationFeedgroupFavoriteContainer,
          organizationFeedgroupFavoriteIcon, organizationFeedgroupFavoriteValue,
          organizationFeedgroupFrontLayout, organizationFeedgroupImage,
          organizationFeedgroupImageContainer, organizationFeedgroupItemAlertContainer,
          organizationFeedgroupItemAlertFeedValue, organizationFeedgroupItemAlertReplyValue,
          organizationFeedgroupItemAlertWatchValue, organizationFeedgroupItemDrag,
          organizationFeedgroupItemRoot, organizationFeedgroupName, organizationFeedgroupNewBadge,
          organizationFeedgroupTeam, organizationFeedgroupUndo);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, so a missing team view is reported by its
    // organization_feedgroup_team entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
