/*
 * Gives typed access to the views of the profile_view layout. inflate builds the view tree from
 * that layout resource, attaches it to a parent if asked, and passes the root to bind. bind looks
 * up each required id under the root in a fixed sequence. If every view is found, it calls the
 * private constructor, which stores one reference per field. If any view is missing, it throws an
 * exception naming that id. The fields are final and set once, so a binding's views never change
 * after construction, and inflate and bind are the only ways to get an instance.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.profile.UserProfileFunctionView;

/**
 * Each public field belongs to exactly one constructor parameter and one lookup in bind. Adding or
 * removing a view means changing all three places together and keeping their order the same.
 */
public final class ProfileViewBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. bind casts the view it receives to ConstraintLayout
     * before storing it, so the layout's top-level element must be that class.
     */
    private final ConstraintLayout rootView;

    /**
     * None of the public fields is reassigned or cleared anywhere in this class. Anything that
     * holds a binding keeps every one of these views referenced for as long as it holds the
     * binding.
     */
    public final ConstraintLayout absenceContainer;

    public final ConstraintLayout acceptorContainer;

    public final ConstraintLayout birthLayout;

    /**
     * Several field names are camelCase while their ids are snake_case, for example birthdateTitle
     * is looked up as R.id.birthdate_title. The field name is not always the id to search for in
     * the layout; bind holds the exact id.
     */
    public final TextView birthdateTitle;

    public final ConstraintLayout chargeOpContainer;

    public final ConstraintLayout chargePersonContainer;

    public final TextView currentStatusTitle;

    public final TextView currentUserStatus;

    public final ConstraintLayout currentUserStatusContainer;

    public final ConstraintLayout departmentLayout;

    public final TextView departmentNameText;

    public final TextView departmentTitle;

    public final ConstraintLayout dutyContainer;

    public final TextView dutyMessage;

    public final ConstraintLayout emailLayout;

    public final TextView emailTitle;

    public final ConstraintLayout employeeContainer;

    public final TextView employeeNumberText;

    public final TextView employeeNumberTitle;

    public final ConstraintLayout etcLayout;

    public final TextView etcTitle;

    public final TextView findManager;

    public final ConstraintLayout findManagerLayout;

    public final ConstraintLayout jobLayout;

    public final TextView jobText;

    public final TextView jobTitle;

    public final TextView mobileTitle;

    public final TextView name;

    public final ConstraintLayout nameContainer;

    public final ImageView navigate;

    public final ImageView pcstatus;

    public final ConstraintLayout phoneLayout;

    public final ConstraintLayout positionLayout;

    public final TextView positionNameText;

    public final TextView positionTitle;

    public final TextView profileAbsence;

    public final TextView profileAcceptor;

    public final TextView profileBirth;

    /**
     * Unlike its neighbours, this field is declared as plain View, so bind accepts a view of any
     * class under this id.
     */
    public final View profileContainerDivider;

    public final TextView profileEmail;

    public final ImageView profileEmailIcon;

    public final TextView profileEtc;

    /**
     * bind assigns the result of findViewById straight to this custom type. If the layout puts a
     * different class under this id, bind fails with a ClassCastException rather than the
     * missing-view message. The same applies to profileImage and every other typed field.
     */
    public final UserProfileFunctionView profileFunctionView;

    public final JRCircleImageView profileImage;

    public final TextView profileMobile;

    public final ImageView profileMobileIcon;

    public final TextView profileModeChargeOp;

    public final TextView profileModeChargePerson;

    public final TextView profilePhone;

    public final ImageView profilePhoneIcon;

    public final TextView profileTakeover;

    public final TextView profileWorktype;

    public final TextView statusMessage;

    public final ConstraintLayout statusMessageContainer;

    public final TextView statusMessageTitle;

    public final ConstraintLayout takeoverContainer;

    public final ConstraintLayout telLayout;

    public final TextView telTitle;

    /**
     * This field is the androidx appcompat Toolbar, not android.widget.Toolbar. The view found
     * under the toolbar id must be an instance of this class, or the assignment in bind fails with
     * a ClassCastException.
     */
    public final Toolbar toolbar;

    public final TextView workMessageTitle;

    public final TextView workingMessage;

    public final ConstraintLayout workingMessageContainer;

    public final ConstraintLayout worktypeContainer;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null. Many parameters share a type, and twelve-odd TextViews sit side by side. Swapping
     * two arguments of the same type here or at the call in bind still compiles but wires a field
     * to the wrong view.
     */
    private ProfileViewBinding(ConstraintLayout rootView, ConstraintLayout absenceContainer, ConstraintLayout acceptorContainer, ConstraintLayout birthLayout, TextView birthdateTitle, ConstraintLayout chargeOpContainer, ConstraintLayout chargePersonContainer, TextView currentStatusTitle, TextView currentUserStatus, ConstraintLayout currentUserStatusContainer, ConstraintLayout departmentLayout, TextView departmentNameText, TextView departmentTitle, ConstraintLayout dutyContainer, TextView dutyMessage, ConstraintLayout emailLayout, TextView emailTitle, ConstraintLayout employeeContainer, TextView employeeNumberText, TextView employeeNumberTitle, ConstraintLayout etcLayout, TextView etcTitle, TextView findManager, ConstraintLayout findManagerLayout, ConstraintLayout jobLayout, TextView jobText, TextView jobTitle, TextView mobileTitle, TextView name, ConstraintLayout nameContainer, ImageView navigate, ImageView pcstatus, ConstraintLayout phoneLayout, ConstraintLayout positionLayout, TextView positionNameText, TextView positionTitle, TextView profileAbsence, TextView profileAcceptor, TextView profileBirth, View profileContainerDivider, TextView profileEmail, ImageView profileEmailIcon, TextView profileEtc, UserProfileFunctionView profileFunctionView, JRCircleImageView profileImage, TextView profileMobile, ImageView profileMobileIcon, TextView profileModeChargeOp, TextView profileModeChargePerson, TextView profilePhone, ImageView profilePhoneIcon, TextView profileTakeover, TextView profileWorktype, TextView statusMessage, ConstraintLayout statusMessageContainer, TextView statusMessageTitle, ConstraintLayout takeoverContainer, ConstraintLayout telLayout, TextView telTitle, Toolbar toolbar, TextView workMessageTitle, TextView workingMessage, ConstraintLayout workingMessageContainer, ConstraintLayout worktypeContainer) {
        // The constructor does no checking of its own; non-null values depend entirely on bind
        // having returned early for any missing view.
        this.rootView = rootView;
        this.absenceContainer = absenceContainer;
        this.acceptorContainer = acceptorContainer;
        this.birthLayout = birthLayout;
        this.birthdateTitle = birthdateTitle;
        this.chargeOpContainer = chargeOpContainer;
        this.chargePersonContainer = chargePersonContainer;
        this.currentStatusTitle = currentStatusTitle;
        this.currentUserStatus = currentUserStatus;
        this.currentUserStatusContainer = currentUserStatusContainer;
        this.departmentLayout = departmentLayout;
        this.departmentNameText = departmentNameText;
        this.departmentTitle = departmentTitle;
        this.dutyContainer = dutyContainer;
        this.dutyMessage = dutyMessage;
        this.emailLayout = emailLayout;
        this.emailTitle = emailTitle;
        this.employeeContainer = employeeContainer;
        this.employeeNumberText = employeeNumberText;
        this.employeeNumberTitle = employeeNumberTitle;
        this.etcLayout = etcLayout;
        this.etcTitle = etcTitle;
        this.findManager = findManager;
        this.findManagerLayout = findManagerLayout;
        this.jobLayout = jobLayout;
        this.jobText = jobText;
        this.jobTitle = jobTitle;
        this.mobileTitle = mobileTitle;
        this.name = name;
        this.nameContainer = nameContainer;
        this.navigate = navigate;
        this.pcstatus = pcstatus;
        this.phoneLayout = phoneLayout;
        this.positionLayout = positionLayout;
        this.positionNameText = positionNameText;
        this.positionTitle = positionTitle;
        this.profileAbsence = profileAbsence;
        this.profileAcceptor = profileAcceptor;
        this.profileBirth = profileBirth;
        this.profileContainerDivider = profileContainerDivider;
        this.profileEmail = profileEmail;
        this.profileEmailIcon = profileEmailIcon;
        this.profileEtc = profileEtc;
        this.profileFunctionView = profileFunctionView;
        this.profileImage = profileImage;
        this.profileMobile = profileMobile;
        this.profileMobileIcon = profileMobileIcon;
        this.profileModeChargeOp = profileModeChargeOp;
        this.profileModeChargePerson = profileModeChargePerson;
        this.profilePhone = profilePhone;
        this.profilePhoneIcon = profilePhoneIcon;
        this.profileTakeover = profileTakeover;
        this.profileWorktype = profileWorktype;
        this.statusMessage = statusMessage;
        this.statusMessageContainer = statusMessageContainer;
        this.statusMessageTitle = statusMessageTitle;
        this.takeoverContainer = takeoverContainer;
        this.telLayout = telLayout;
        this.telTitle = telTitle;
        this.toolbar = toolbar;
        this.workMessageTitle = workMessageTitle;
        this.workingMessage = workingMessage;
        this.workingMessageContainer = workingMessageContainer;
        this.worktypeContainer = worktypeContainer;
    }

    /**
     * This overrides ViewBinding.getRoot with the narrower return type ConstraintLayout, so
     * callers get the layout class without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        // The same root instance is returned on every call, namely the view given to bind.
        return rootView;
    }

    /**
     * This calls the three-argument form with no parent and attachToParent false. The caller must
     * add the returned root to a container, and with no parent at inflate time the root's own
     * layout_ attributes are not turned into LayoutParams.
     */
    public static ProfileViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * This always inflates with attachToRoot false and attaches by hand afterwards.
     * LayoutInflater.inflate returns the parent instead of the layout's root when it attaches
     * itself, and bind needs the layout's root. Passing parent still lets the inflater build
     * LayoutParams suited to that parent.
     */
    public static ProfileViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. When it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added to the parent. If a view is missing, the
        // exception propagates while the inflated tree is already attached.
        return bind(root);
    }

    /**
     * This can bind any view whose tree contains the expected ids, not only one produced by
     * inflate. findViewById searches the given root and all its descendants, so ids nested at any
     * depth are found, and an id shared by two views resolves to whichever findViewById returns
     * first.
     */
    public static ProfileViewBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, the code below can still read
        // which id was being looked up when the lookup failed.
        int id;
        // Each break jumps out of this block to the error path after it. The block's last
        // statement is a return, so the code after the block runs only when a break was taken. For
        // example, if absenceContainer is found but acceptorContainer is not, id holds
        // R.id.acceptorContainer at the break, and the exception names that resource.
        missingId: {
            // Lookups stop at the first null, so a layout missing several views reports only the
            // earliest one in this sequence. Fixing it and running again may reveal the next one.
            id = R.id.absenceContainer;
            ConstraintLayout absenceContainer = rootView.findViewById(id);
            if (absenceContainer == null) {
                break missingId;
            }

            id = R.id.acceptorContainer;
            ConstraintLayout acceptorContainer = rootView.findViewById(id);
            if (acceptorContainer == null) {
                break missingId;
            }

            id = R.id.birthLayout;
            ConstraintLayout birthLayout = rootView.findViewById(id);
            if (birthLayout == null) {
                break missingId;
            }

            id = R.id.birthdate_title;
            TextView birthdateTitle = rootView.findViewById(id);
            if (birthdateTitle == null) {
                break missingId;
            }

            // The same three-step pattern repeats for every view: store the id, look it up, and
            // break on null. The ordering is the same as the constructor's parameters, which makes
            // it easier to check the two lists against each other.
            id = R.id.chargeOpContainer;
            ConstraintLayout chargeOpContainer = rootView.findViewById(id);
            if (chargeOpContainer == null) {
                break missingId;
            }

            id = R.id.chargePersonContainer;
            ConstraintLayout chargePersonContainer = rootView.findViewById(id);
            if (chargePersonContainer == null) {
                break missingId;
            }

            id = R.id.current_status_title;
            TextView currentStatusTitle = rootView.findViewById(id);
            if (currentStatusTitle == null) {
                break missingId;
            }

            id = R.id.currentUserStatus;
            TextView currentUserStatus = rootView.findViewById(id);
            if (currentUserStatus == null) {
                break missingId;
            }

            id = R.id.currentUserStatusContainer;
            ConstraintLayout currentUserStatusContainer = rootView.findViewById(id);
            if (currentUserStatusContainer == null) {
                break missingId;
            }

            id = R.id.departmentLayout;
            ConstraintLayout departmentLayout = rootView.findViewById(id);
            if (departmentLayout == null) {
                break missingId;
            }

            id = R.id.departmentNameText;
            TextView departmentNameText = rootView.findViewById(id);
            if (departmentNameText == null) {
                break missingId;
            }

            id = R.id.department_title;
            TextView departmentTitle = rootView.findViewById(id);
            if (departmentTitle == null) {
                break missingId;
            }

            id = R.id.dutyContainer;
            ConstraintLayout dutyContainer = rootView.findViewById(id);
            if (dutyContainer == null) {
                break missingId;
            }

            id = R.id.dutyMessage;
            TextView dutyMessage = rootView.findViewById(id);
            if (dutyMessage == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            ConstraintLayout emailLayout = rootView.findViewById(id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.email_title;
            TextView emailTitle = rootView.findViewById(id);
            if (emailTitle == null) {
                break missingId;
            }

            id = R.id.employeeContainer;
            ConstraintLayout employeeContainer = rootView.findViewById(id);
            if (employeeContainer == null) {
                break missingId;
            }

            id = R.id.employee_number_text;
            TextView employeeNumberText = rootView.findViewById(id);
            if (employeeNumberText == null) {
                break missingId;
            }

            id = R.id.employee_number_title;
            TextView employeeNumberTitle = rootView.findViewById(id);
            if (employeeNumberTitle == null) {
                break missingId;
            }

            id = R.id.etcLayout;
            ConstraintLayout etcLayout = rootView.findViewById(id);
            if (etcLayout == null) {
                break missingId;
            }

            id = R.id.etc_title;
            TextView etcTitle = rootView.findViewById(id);
            if (etcTitle == null) {
                break missingId;
            }

            id = R.id.findManager;
            TextView findManager = rootView.findViewById(id);
            if (findManager == null) {
                break missingId;
            }

            id = R.id.findManagerLayout;
            ConstraintLayout findManagerLayout = rootView.findViewById(id);
            if (findManagerLayout == null) {
                break missingId;
            }

            id = R.id.jobLayout;
            ConstraintLayout jobLayout = rootView.findViewById(id);
            if (jobLayout == null) {
                break missingId;
            }

            id = R.id.jobText;
            TextView jobText = rootView.findViewById(id);
            if (jobText == null) {
                break missingId;
            }

            id = R.id.job_title;
            TextView jobTitle = rootView.findViewById(id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.mobile_title;
            TextView mobileTitle = rootView.findViewById(id);
            if (mobileTitle == null) {
                break missingId;
            }

            // The lookup uses R.id.name, an id resource whose identifier is simply name, not a
            // string resource.
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameContainer;
            ConstraintLayout nameContainer = rootView.findViewById(id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.navigate;
            ImageView navigate = rootView.findViewById(id);
            if (navigate == null) {
                break missingId;
            }

            id = R.id.pcstatus;
            ImageView pcstatus = rootView.findViewById(id);
            if (pcstatus == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            ConstraintLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.positionLayout;
            ConstraintLayout positionLayout = rootView.findViewById(id);
            if (positionLayout == null) {
                break missingId;
            }

            id = R.id.positionNameText;
            TextView positionNameText = rootView.findViewById(id);
            if (positionNameText == null) {
                break missingId;
            }

            id = R.id.position_title;
            TextView positionTitle = rootView.findViewById(id);
            if (positionTitle == null) {
                break missingId;
            }

            id = R.id.profile_absence;
            TextView profileAbsence = rootView.findViewById(id);
            if (profileAbsence == null) {
                break missingId;
            }

            id = R.id.profile_acceptor;
            TextView profileAcceptor = rootView.findViewById(id);
            if (profileAcceptor == null) {
                break missingId;
            }

            id = R.id.profile_birth;
            TextView profileBirth = rootView.findViewById(id);
            if (profileBirth == null) {
                break missingId;
            }

            id = R.id.profileContainerDivider;
            View profileContainerDivider = rootView.findViewById(id);
            if (profileContainerDivider == null) {
                break missingId;
            }

            id = R.id.profile_email;
            TextView profileEmail = rootView.findViewById(id);
            if (profileEmail == null) {
                break missingId;
            }

            id = R.id.profile_email_icon;
            ImageView profileEmailIcon = rootView.findViewById(id);
            if (profileEmailIcon == null) {
                break missingId;
            }

            id = R.id.profile_etc;
            TextView profileEtc = rootView.findViewById(id);
            if (profileEtc == null) {
                break missingId;
            }

            // findViewById is generic, so the cast to this custom view class happens at this
            // assignment. A wrong class under this id throws here, before the null check runs.
            id = R.id.profileFunctionView;
            UserProfileFunctionView profileFunctionView = rootView.findViewById(id);
            if (profileFunctionView == null) {
                break missingId;
            }

            id = R.id.profileImage;
            JRCircleImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profile_mobile;
            TextView profileMobile = rootView.findViewById(id);
            if (profileMobile == null) {
                break missingId;
            }

            id = R.id.profile_mobile_icon;
            ImageView profileMobileIcon = rootView.findViewById(id);
            if (profileMobileIcon == null) {
                break missingId;
            }

            id = R.id.profile_mode_charge_op;
            TextView profileModeChargeOp = rootView.findViewById(id);
            if (profileModeChargeOp == null) {
                break missingId;
            }

            id = R.id.profile_mode_charge_person;
            TextView profileModeChargePerson = rootView.findViewById(id);
            if (profileModeChargePerson == null) {
                break missingId;
            }

            id = R.id.profile_phone;
            TextView profilePhone = rootView.findViewById(id);
            if (profilePhone == null) {
                break missingId;
            }

            id = R.id.profile_phone_icon;
            ImageView profilePhoneIcon = rootView.findViewById(id);
            if (profilePhoneIcon == null) {
                break missingId;
            }

            id = R.id.profile_takeover;
            TextView profileTakeover = rootView.findViewById(id);
            if (profileTakeover == null) {
                break missingId;
            }

            id = R.id.profile_worktype;
            TextView profileWorktype = rootView.findViewById(id);
            if (profileWorktype == null) {
                break missingId;
            }

            id = R.id.statusMessage;
            TextView statusMessage = rootView.findViewById(id);
            if (statusMessage == null) {
                break missingId;
            }

            id = R.id.statusMessageContainer;
            ConstraintLayout statusMessageContainer = rootView.findViewById(id);
            if (statusMessageContainer == null) {
                break missingId;
            }

            id = R.id.status_message_title;
            TextView statusMessageTitle = rootView.findViewById(id);
            if (statusMessageTitle == null) {
                break missingId;
            }

            id = R.id.takeoverContainer;
            ConstraintLayout takeoverContainer = rootView.findViewById(id);
            if (takeoverContainer == null) {
                break missingId;
            }

            id = R.id.telLayout;
            ConstraintLayout telLayout = rootView.findViewById(id);
            if (telLayout == null) {
                break missingId;
            }

            id = R.id.tel_title;
            TextView telTitle = rootView.findViewById(id);
            if (telTitle == null) {
                break missingId;
            }

            // This id comes from com.peltavex.teamup.hshi.R, not com.peltavex.teamup.R like every other
            // lookup. Moving or renaming that resource class changes which toolbar id is searched
            // for.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            // This lookup and its null check work like the others. On failure, the exception
            // message uses whatever name the root's Resources give for this id value.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.work_message_title;
            TextView workMessageTitle = rootView.findViewById(id);
            if (workMessageTitle == null) {
                break missingId;
            }

            id = R.id.workingMessage;
            TextView workingMessage = rootView.findViewById(id);
            if (workingMessage == null) {
                break missingId;
            }

            id = R.id.workingMessageContainer;
            ConstraintLayout workingMessageContainer = rootView.findViewById(id);
            if (workingMessageContainer == null) {
                break missingId;
            }

            // This is the last check. Control reaches the constructor call only after all
            // sixty-three lookups have returned non-null.
            id = R.id.worktypeContainer;
            ConstraintLayout worktypeContainer = rootView.findViewById(id);
            if (worktypeContainer == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. A root that is not a
            // ConstraintLayout therefore gets through all the lookups and then fails with a
            // ClassCastException, not the missing-view message.
            return new ProfileViewBinding((ConstraintLayout) rootView,
                    absenceContainer, acceptorContainer, birthLayout,
                    birthdateTitle, chargeOpContainer, chargePersonContainer, currentStatusTitle,
                    currentUserStatus, currentUserStatusContainer, departmentLayout,
                    departmentNameText, departmentTitle, dutyContainer, dutyMessage, emailLayout,
                    emailTitle, employeeContainer, employeeNumberText, employeeNumberTitle,
                    etcLayout, etcTitle, findManager, findManagerLayout, jobLayout, jobText,
                    jobTitle, mobileTitle, name, nameContainer, navigate, pcstatus, phoneLayout,
                    positionLayout, positionNameText, positionTitle, profileAbsence,
                    profileAcceptor, profileBirth, profileContainerDivider, profileEmail,
                    profileEmailIcon, profileEtc, profileFunctionView, profileImage,
                    profileMobile, profileMobileIcon, profileModeChargeOp,
                    profileModeChargePerson, profilePhone, profilePhoneIcon, profileTakeover,
                    profileWorktype, statusMessage, statusMessageContainer, statusMessageTitle,
                    takeoverContainer, telLayout, telTitle, toolbar, workMessageTitle,
                    workingMessage, workingMessageContainer, worktypeContainer);
        }
        // Resources.getResourceName turns the numeric id into its full name in the form
        // package:type/entry, so the message names the view rather than giving a number. Resolving
        // the name needs the root's Resources, which is why the lookup goes through rootView.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller receives no binding at all, so no partly filled instance ever exists. The
        // message reads as the fixed prefix followed by a name such as
        // package:id/acceptorContainer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
