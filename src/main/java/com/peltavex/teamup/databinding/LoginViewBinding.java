/*
 * Binds the login screen layout under a RelativeLayout root into typed fields: two EditTexts, a
 * Button, four TextViews, two ImageViews and two nested layouts. The inflate methods read the
 * layout and delegate to bind. bind resolves the eleven children in a fixed order and, at the
 * first one not found, throws a NullPointerException naming its resource. Most ids come from
 * com.peltavex.teamup.hshi.R. login_main_logo and login_splash_layout come from
 * com.peltavex.teamup.R, so bind depends on ids from both resource classes.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Holds final references only, so one instance can be kept for the life of its view tree and read
 * without further lookups.
 */
public final class LoginViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so only TextView members are reachable through this field without a cast.
     */
    @NonNull
    public final TextView getLogBtn;

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final TextView loginFindPassword;

    @NonNull
    public final TextView loginHomepage;

    /**
     * The login id and password fields (loginId, loginPwd) are EditTexts, so callers read their
     * input through getText().
     */
    @NonNull
    public final EditText loginId;

    @NonNull
    public final TextView loginLoadingText;

    /**
     * A LinearLayout found by id under the root; the lookup also matches the root itself if the
     * root carries this id.
     */
    @NonNull
    public final LinearLayout loginMainLayout;

    @NonNull
    public final ImageView loginMainLogo;

    @NonNull
    public final EditText loginPwd;

    @NonNull
    public final ImageView loginPwdClose;

    /**
     * A RelativeLayout nested by id inside the RelativeLayout root.
     */
    @NonNull
    public final RelativeLayout loginSplashLayout;

    /**
     * Private, so every instance comes from bind with all eleven views non-null.
     */
    private LoginViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView getLogBtn,
            @NonNull Button loginBtn, @NonNull TextView loginFindPassword,
            @NonNull TextView loginHomepage, @NonNull EditText loginId,
            @NonNull TextView loginLoadingText, @NonNull LinearLayout loginMainLayout,
            @NonNull ImageView loginMainLogo, @NonNull EditText loginPwd,
            @NonNull ImageView loginPwdClose, @NonNull RelativeLayout loginSplashLayout) {
        this.rootView = rootView;
        this.getLogBtn = getLogBtn;
        this.loginBtn = loginBtn;
        this.loginFindPassword = loginFindPassword;
        this.loginHomepage = loginHomepage;
        this.loginId = loginId;
        this.loginLoadingText = loginLoadingText;
        this.loginMainLayout = loginMainLayout;
        this.loginMainLogo = loginMainLogo;
        this.loginPwd = loginPwd;
        this.loginPwdClose = loginPwdClose;
        this.loginSplashLayout = loginSplashLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for LayoutParams here; addView below attaches the root when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.login_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static LoginViewBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the failure path can name the exact view that was not
        // found.
        int id;
        // The lookups run in declaration order and stop at the first null. If login_pwd is absent,
        // the seven lookups before it succeed and id equals the login_pwd id when the block is
        // left.
        missingId: {
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the tree.
            id = com.peltavex.teamup.hshi.R.id.get_log_btn;
            TextView getLogBtn = rootView.findViewById(id);
            if (getLogBtn == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.loginBtn;
            Button loginBtn = rootView.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.login_find_password;
            TextView loginFindPassword = rootView.findViewById(id);
            if (loginFindPassword == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.login_homepage;
            TextView loginHomepage = rootView.findViewById(id);
            if (loginHomepage == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.login_id;
            EditText loginId = rootView.findViewById(id);
            if (loginId == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.login_loading_text;
            TextView loginLoadingText = rootView.findViewById(id);
            if (loginLoadingText == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.login_main_layout;
            LinearLayout loginMainLayout = rootView.findViewById(id);
            if (loginMainLayout == null) {
                break missingId;
            }

            // This id, and login_splash_layout below, come from com.peltavex.teamup.R rather than
            // com.peltavex.teamup.hshi.R like the others.
            id = R.id.login_main_logo;
            ImageView loginMainLogo = rootView.findViewById(id);
            if (loginMainLogo == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.login_pwd;
            EditText loginPwd = rootView.findViewById(id);
            if (loginPwd == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.login_pwd_close;
            ImageView loginPwdClose = rootView.findViewById(id);
            if (loginPwdClose == null) {
                break missingId;
            }

            id = R.id.login_splash_layout;
            RelativeLayout loginSplashLayout = rootView.findViewById(id);
            if (loginSplashLayout == null) {
                break missingId;
            }

            // Reached only when all eleven views were found. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new LoginViewBinding((RelativeLayout) rootView, getLogBtn, loginBtn,
                    loginFindPassword, loginHomepage, loginId, loginLoadingText, loginMainLayout,
                    loginMainLogo, loginPwd, loginPwdClose, loginSplashLayout);
        }
        // getResourceName resolves the failing id to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
