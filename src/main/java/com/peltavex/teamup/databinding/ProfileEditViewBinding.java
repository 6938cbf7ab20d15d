/*
 * Connects the profile_edit_view layout to typed Java references, so screen code can reach each
 * view without its own lookups. Either inflate overload builds the hierarchy from the layout
 * resource and hands its root to bind; callers that already hold an inflated root can call bind
 * directly. bind looks up every required child by ID and casts it to its declared type. If any
 * lookup returns null, it throws an exception naming the first missing ID; otherwise it builds one
 * instance whose final fields never change afterwards.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

/**
 * Instances come only from bind, which calls the private constructor after every lookup succeeds,
 * so each public field refers to a real view inside getRoot()'s hierarchy for the instance's
 * lifetime. Because the fields are final, the binding keeps pointing at the same views even if
 * they are later detached or removed from the hierarchy.
 */
public final class ProfileEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assignedTaskTitle;

  @NonNull
  public final ConstraintLayout birthLayout;

  @NonNull
  public final TextView birthdateTitle;

  /**
   * Typed as LinearLayout, so bind's cast fails with ClassCastException if the layout element with
   * this ID is a different view class.
   */
  @NonNull
  public final LinearLayout currentStatusConfigContainer;

  @NonNull
  public final TextView currentStatusConfigText;

  @NonNull
  public final TextView currentStatusTitle;

  @NonNull
  public final TextView currentUserStatus;

  @NonNull
  public final ConstraintLayout currentUserStatusLayout;

  @NonNull
  public final ConstraintLayout departmentLayout;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView departmentTitle;

  @NonNull
  public final ConstraintLayout dutyContainer;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final LinearLayout emailPrivateConfigContainer;

  @NonNull
  public final TextView emailPrivateConfigText;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ConstraintLayout employeeContainer;

  /**
   * Declared as TextView, so code that needs EditText-specific methods on it must cast again.
   */
  @NonNull
  public final TextView employeeNumberEdittext;

  @NonNull
  public final TextView employeeNumberTitle;

  @NonNull
  public final ConstraintLayout etcLayout;

  @NonNull
  public final TextView etcTitle;

  /**
   * Named after the layout ID id; inside bind the local is called id_ because the name id is
   * already taken by the int that tracks the current lookup.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final ConstraintLayout jobLayout;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final LinearLayout mobilePrivateConfigContainer;

  @NonNull
  public final TextView mobilePrivateConfigText;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView positionTitle;

  /**
   * Kept as a plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View profileContainerDivider;

  @NonNull
  public final TextView profileEditBirth;

  @NonNull
  public final ImageView profileEditDecorate;

  @NonNull
  public final TextView profileEditDutyEdittext;

  @NonNull
  public final TextView profileEditEmail;

  @NonNull
  public final EditText profileEditEtc;

  /**
   * Typed as JRCircleImageView, so the layout element with this ID must be that class or a
   * subclass of it, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final JRCircleImageView profileEditImage;

  @NonNull
  public final ImageView profileEditMessageClear;

  @NonNull
  public final EditText profileEditMessageEdittext;

  @NonNull
  public final EditText profileEditMobile;

  @NonNull
  public final TextView profileEditName;

  @NonNull
  public final EditText profileEditTel;

  @NonNull
  public final TextView statusMessageTitle;

  @NonNull
  public final ConstraintLayout telLayout;

  @NonNull
  public final TextView telTitle;

  /**
   * Its ID comes from a different R class than every other field; see the lookup in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references without checking them; non-null values are guaranteed only because bind
   * returns before reaching here whenever a lookup comes back null.
   */
  private ProfileEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assignedTaskTitle, @NonNull ConstraintLayout birthLayout,
      @NonNull TextView birthdateTitle, @NonNull LinearLayout currentStatusConfigContainer,
      @NonNull TextView currentStatusConfigText, @NonNull TextView currentStatusTitle,
      @NonNull TextView currentUserStatus, @NonNull ConstraintLayout currentUserStatusLayout,
      @NonNull ConstraintLayout departmentLayout, @NonNull TextView departmentText,
      @NonNull TextView departmentTitle, @NonNull ConstraintLayout dutyContainer,
      @NonNull ConstraintLayout emailLayout, @NonNull LinearLayout emailPrivateConfigContainer,
      @NonNull TextView emailPrivateConfigText, @NonNull TextView emailTitle,
      @NonNull ConstraintLayout employeeContainer, @NonNull TextView employeeNumberEdittext,
      @NonNull TextView employeeNumberTitle, @NonNull ConstraintLayout etcLayout,
      @NonNull TextView etcTitle, @NonNull TextView id, @NonNull ConstraintLayout jobLayout,
      @NonNull TextView jobText, @NonNull TextView jobTitle,
      @NonNull ConstraintLayout messageContainer,
      @NonNull LinearLayout mobilePrivateConfigContainer,
      @NonNull TextView mobilePrivateConfigText, @NonNull ConstraintLayout nameContainer,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView phoneTitle,
      @NonNull ConstraintLayout positionLayout, @NonNull TextView positionText,
      @NonNull TextView positionTitle, @NonNull View profileContainerDivider,
      @NonNull TextView profileEditBirth, @NonNull ImageView profileEditDecorate,
      @NonNull TextView profileEditDutyEdittext, @NonNull TextView profileEditEmail,
      @NonNull EditText profileEditEtc, @NonNull JRCircleImageView profileEditImage,
      @NonNull ImageView profileEditMessageClear, @NonNull EditText profileEditMessageEdittext,
      @NonNull EditText profileEditMobile, @NonNull TextView profileEditName,
      @NonNull EditText profileEditTel, @NonNull TextView statusMessageTitle,
      @NonNull ConstraintLayout telLayout, @NonNull TextView telTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.assignedTaskTitle = assignedTaskTitle;
    this.birthLayout = birthLayout;
    this.birthdateTitle = birthdateTitle;
    this.currentStatusConfigContainer = currentStatusConfigContainer;
    this.currentStatusConfigText = currentStatusConfigText;
    this.currentStatusTitle = currentStatusTitle;
    this.currentUserStatus = currentUserStatus;
    this.currentUserStatusLayout = currentUserStatusLayout;
    this.departmentLayout = departmentLayout;
    this.departmentText = departmentText;
    this.departmentTitle = departmentTitle;
    this.dutyContainer = dutyContainer;
    this.emailLayout = emailLayout;
    this.emailPrivateConfigContainer = emailPrivateConfigContainer;
    this.emailPrivateConfigText = emailPrivateConfigText;
    this.emailTitle = emailTitle;
    this.employeeContainer = employeeContainer;
    this.employeeNumberEdittext = employeeNumberEdittext;
    this.employeeNumberTitle = employeeNumberTitle;
    this.etcLayout = etcLayout;
    this.etcTitle = etcTitle;
    this.id = id;
    this.jobLayout = jobLayout;
    this.jobText = jobText;
    this.jobTitle = jobTitle;
    this.messageContainer = messageContainer;
    this.mobilePrivateConfigContainer = mobilePrivateConfigContainer;
    this.mobilePrivateConfigText = mobilePrivateConfigText;
    this.nameContainer = nameContainer;
    this.phoneLayout = phoneLayout;
    this.phoneTitle = phoneTitle;
    this.positionLayout = positionLayout;
    this.positionText = positionText;
    this.positionTitle = positionTitle;
    this.profileContainerDivider = profileContainerDivider;
    this.profileEditBirth = profileEditBirth;
    this.profileEditDecorate = profileEditDecorate;
    this.profileEditDutyEdittext = profileEditDutyEdittext;
    this.profileEditEmail = profileEditEmail;
    this.profileEditEtc = profileEditEtc;
    this.profileEditImage = profileEditImage;
    this.profileEditMessageClear = profileEditMessageClear;
    this.profileEditMessageEdittext = profileEditMessageEdittext;
    this.profileEditMobile = profileEditMobile;
    this.profileEditName = profileEditName;
    this.profileEditTel = profileEditTel;
    this.statusMessageTitle = statusMessageTitle;
    this.telLayout = telLayout;
    this.telTitle = telTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact root passed to bind; for instances made by inflate, this is the layout's own
   * top view whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The layout's root layout_* attributes have no parent to
   * build LayoutParams from, so they are not applied until the caller adds the root to a
   * container.
   */
  @NonNull
  public static ProfileEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call below
   * throws NullPointerException before bind runs.
   */
  @NonNull
  public static ProfileEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root instead of the parent. A
    // non-null parent still supplies LayoutParams; the attach is then done by hand so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.profile_edit_view, parent, false);
    if (attachToParent) {
      // The attach happens before bind, so an addView failure leaves no binding, while a bind
      // failure leaves the root already added to parent.
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate; no binding is returned in that case.
    return bind(root);
  }

  /**
   * Every lookup searches rootView and its descendants, then casts to the field's declared type. A
   * view that exists but has the wrong class fails with ClassCastException at its cast, not with
   * the missing-ID message. rootView itself must be a ConstraintLayout, though that is checked
   * only at the final construction.
   */
  @NonNull
  public static ProfileEditViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still identifies which view was
    // missing when the error message is built.
    int id;
    // Labeled block: any break skips the construction and falls through to the error path below,
    // and the return at its end is the only success exit. Lookups run in a fixed order and stop at
    // the first null, so only one missing ID is ever reported. Example: if both birthLayout and
    // telLayout are absent, the break happens at birthLayout, id still holds R.id.birthLayout, and
    // telLayout is never looked up.
    missingId: {
      id = R.id.assigned_task_title;
      // If the layout reuses an ID, the field gets whichever view findViewById returns first; the
      // others are not bound.
      TextView assignedTaskTitle = (TextView) rootView.findViewById(id);
      if (assignedTaskTitle == null) {
        break missingId;
      }

      id = R.id.birthLayout;
      ConstraintLayout birthLayout = (ConstraintLayout) rootView.findViewById(id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.birthdate_title;
      TextView birthdateTitle = (TextView) rootView.findViewById(id);
      if (birthdateTitle == null) {
        break missingId;
      }

      id = R.id.currentStatusConfigContainer;
      LinearLayout currentStatusConfigContainer = (LinearLayout) rootView.findViewById(id);
      if (currentStatusConfigContainer == null) {
        break missingId;
      }

      id = R.id.currentStatusConfigText;
      TextView currentStatusConfigText = (TextView) rootView.findViewById(id);
      if (currentStatusConfigText == null) {
        break missingId;
      }

      id = R.id.current_status_title;
      TextView currentStatusTitle = (TextView) rootView.findViewById(id);
      if (currentStatusTitle == null) {
        break missingId;
      }

      id = R.id.currentUserStatus;
      TextView currentUserStatus = (TextView) rootView.findViewById(id);
      if (currentUserStatus == null) {
        break missingId;
      }

      id = R.id.currentUserStatusLayout;
      ConstraintLayout currentUserStatusLayout = (ConstraintLayout) rootView.findViewById(id);
      if (currentUserStatusLayout == null) {
        break missingId;
      }

      id = R.id.departmentLayout;
      ConstraintLayout departmentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.departmentText;
      TextView departmentText = (TextView) rootView.findViewById(id);
      if (departmentText == null) {
        break missingId;
      }

      id = R.id.department_title;
      TextView departmentTitle = (TextView) rootView.findViewById(id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.dutyContainer;
      ConstraintLayout dutyContainer = (ConstraintLayout) rootView.findViewById(id);
      if (dutyContainer == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout emailLayout = (ConstraintLayout) rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailPrivateConfigContainer;
      LinearLayout emailPrivateConfigContainer = (LinearLayout) rootView.findViewById(id);
      if (emailPrivateConfigContainer == null) {
        break missingId;
      }

      id = R.id.emailPrivateConfigText;
      TextView emailPrivateConfigText = (TextView) rootView.findViewById(id);
      if (emailPrivateConfigText == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = (TextView) rootView.findViewById(id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.employeeContainer;
      ConstraintLayout employeeContainer = (ConstraintLayout) rootView.findViewById(id);
      if (employeeContainer == null) {
        break missingId;
      }

      id = R.id.employee_number_edittext;
      TextView employeeNumberEdittext = (TextView) rootView.findViewById(id);
      if (employeeNumberEdittext == null) {
        break missingId;
      }

      id = R.id.employee_number_title;
      TextView employeeNumberTitle = (TextView) rootView.findViewById(id);
      if (employeeNumberTitle == null) {
        break missingId;
      }

      id = R.id.etcLayout;
      ConstraintLayout etcLayout = (ConstraintLayout) rootView.findViewById(id);
      if (etcLayout == null) {
        break missingId;
      }

      id = R.id.etc_title;
      TextView etcTitle = (TextView) rootView.findViewById(id);
      if (etcTitle == null) {
        break missingId;
      }

      // The layout ID is literally named id, so the local takes the name id_ to avoid clashing
      // with the int id tracking the current lookup.
      id = R.id.id;
      TextView id_ = (TextView) rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.jobLayout;
      ConstraintLayout jobLayout = (ConstraintLayout) rootView.findViewById(id);
      if (jobLayout == null) {
        break missingId;
      }

      id = R.id.jobText;
      TextView jobText = (TextView) rootView.findViewById(id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = (TextView) rootView.findViewById(id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = (ConstraintLayout) rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.mobilePrivateConfigContainer;
      LinearLayout mobilePrivateConfigContainer = (LinearLayout) rootView.findViewById(id);
      if (mobilePrivateConfigContainer == null) {
        break missingId;
      }

      id = R.id.mobilePrivateConfigText;
      TextView mobilePrivateConfigText = (TextView) rootView.findViewById(id);
      if (mobilePrivateConfigText == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ConstraintLayout nameContainer = (ConstraintLayout) rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = (ConstraintLayout) rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = (TextView) rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      ConstraintLayout positionLayout = (ConstraintLayout) rootView.findViewById(id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = (TextView) rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.position_title;
      TextView positionTitle = (TextView) rootView.findViewById(id);
      if (positionTitle == null) {
        break missingId;
      }

      id = R.id.profileContainerDivider;
      // No cast is needed because the field is declared as View; this lookup can fail only by
      // returning null.
      View profileContainerDivider = rootView.findViewById(id);
      if (profileContainerDivider == null) {
        break missingId;
      }

      id = R.id.profile_edit_birth;
      TextView profileEditBirth = (TextView) rootView.findViewById(id);
      if (profileEditBirth == null) {
        break missingId;
      }

      id = R.id.profile_edit_decorate;
      ImageView profileEditDecorate = (ImageView) rootView.findViewById(id);
      if (profileEditDecorate == null) {
        break missingId;
      }

      id = R.id.profile_edit_duty_edittext;
      TextView profileEditDutyEdittext = (TextView) rootView.findViewById(id);
      if (profileEditDutyEdittext == null) {
        break missingId;
      }

      id = R.id.profile_edit_email;
      TextView profileEditEmail = (TextView) rootView.findViewById(id);
      if (profileEditEmail == null) {
        break missingId;
      }

      id = R.id.profile_edit_etc;
      EditText profileEditEtc = (EditText) rootView.findViewById(id);
      if (profileEditEtc == null) {
        break missingId;
      }

      id = R.id.profile_edit_image;
      // Casts to the custom image class; a layout element of plain ImageView under this ID would
      // throw ClassCastException here.
      JRCircleImageView profileEditImage = (JRCircleImageView) rootView.findViewById(id);
      if (profileEditImage == null) {
        break missingId;
      }

      id = R.id.profile_edit_message_clear;
      ImageView profileEditMessageClear = (ImageView) rootView.findViewById(id);
      if (profileEditMessageClear == null) {
        break missingId;
      }

      id = R.id.profile_edit_message_edittext;
      EditText profileEditMessageEdittext = (EditText) rootView.findViewById(id);
      if (profileEditMessageEdittext == null) {
        break missingId;
      }

      id = R.id.profile_edit_mobile;
      EditText profileEditMobile = (EditText) rootView.findViewById(id);
      if (profileEditMobile == null) {
        break missingId;
      }

      id = R.id.profile_edit_name;
      TextView profileEditName = (TextView) rootView.findViewById(id);
      if (profileEditName == null) {
        break missingId;
      }

      id = R.id.profile_edit_tel;
      EditText profileEditTel = (EditText) rootView.findViewById(id);
      if (profileEditTel == null) {
        break missingId;
      }

      id = R.id.status_message_title;
      TextView statusMessageTitle = (TextView) rootView.findViewById(id);
      if (statusMessageTitle == null) {
        break missingId;
      }

      id = R.id.telLayout;
      ConstraintLayout telLayout = (ConstraintLayout) rootView.findViewById(id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.tel_title;
      TextView telTitle = (TextView) rootView.findViewById(id);
      if (telTitle == null) {
        break missingId;
      }

      // This ID is resolved through com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R like every other
      // lookup here. Renaming or moving it there breaks this lookup, not the others.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      // A null result here means the hierarchy has no view with the ID from that other R class,
      // even if some view looks like a toolbar.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups have passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException at this point, not earlier. The
      // argument order must match the constructor's parameter list exactly; many parameters share
      // a type, so a swap would compile and silently bind the wrong view to a field.
      return new ProfileEditViewBinding((ConstraintLayout) rootView, assignedTaskTitle,
          birthLayout, birthdateTitle, currentStatusConfigContainer, currentStatusConfigText,
          currentStatusTitle, currentUserStatus, currentUserStatusLayout, departmentLayout,
          departmentText, departmentTitle, dutyContainer, emailLayout, emailPrivateConfigContainer,
          emailPrivateConfigText, emailTitle, employeeContainer, employeeNumberEdittext,
          employeeNumberTitle, etcLayout, etcTitle, id_, jobLayout, jobText, jobTitle,
          messageContainer, mobilePrivateConfigContainer, mobilePrivateConfigText, nameContainer,
          phoneLayout, phoneTitle, positionLayout, positionText, positionTitle,
          profileContainerDivider, profileEditBirth, profileEditDecorate, profileEditDutyEdittext,
          profileEditEmail, profileEditEtc, profileEditImage, profileEditMessageClear,
          profileEditMessageEdittext, profileEditMobile, profileEditName, profileEditTel,
          statusMessageTitle, telLayout, telTitle, toolbar);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name, for example a string ending in id/birthLayout. The call throws
    // Resources.NotFoundException instead if the ID cannot be resolved by rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding or throws this
    // unchecked exception, and callers that do not catch it crash at the point of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
