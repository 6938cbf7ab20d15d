/*
 * Binds the login/make-team layout, two TextViews and a Toolbar under a RelativeLayout root, into
 * typed fields. The inflate methods read the layout and delegate to bind. bind finds login_logout,
 * then login_make_team, then toolbar. It throws a NullPointerException carrying the resource name
 * of the first one not found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class LoginMakeTeamBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView loginLogout;

    @NonNull
    public final TextView loginMakeTeam;

    @NonNull
    public final Toolbar toolbar;

    private LoginMakeTeamBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginLogout,
            @NonNull TextView loginMakeTeam, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.loginLogout = loginLogout;
        this.loginMakeTeam = loginMakeTeam;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @CheckResult
    public static LoginMakeTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @CheckResult
    public static LoginMakeTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root parent-typed LayoutParams while
        // leaving it detached until addView below.
        View root = inflater.inflate(R.layout.login_make_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @CheckResult
    public static LoginMakeTeamBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the failure path after the block can report
        // exactly that view.
        int id;
        // A break from anywhere inside skips the constructor call and goes straight to the throw.
        // For example, if only login_make_team is absent, id equals R.id.login_make_team when the
        // block is left.
        missingId: {
            id = R.id.login_logout;
            TextView loginLogout = rootView.findViewById(id);
            if (loginLogout == null) {
                break missingId;
            }

            id = R.id.login_make_team;
            TextView loginMakeTeam = rootView.findViewById(id);
            if (loginMakeTeam == null) {
                break missingId;
            }

            // Unlike the two text views, the toolbar id is taken from com.peltavex.teamup.hshi.R.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all three lookups have
            // succeeded.
            return new LoginMakeTeamBinding((RelativeLayout) rootView, loginLogout, loginMakeTeam,
                    toolbar);
        }
        // The resource name makes the exception message show which required child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
