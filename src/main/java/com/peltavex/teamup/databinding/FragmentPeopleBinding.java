/*
 * Binds the fragment_people layout's recycler view and its two text views to typed fields. The
 * inflate overloads build the tree and pass the root to bind. bind looks up the three children in
 * order and throws, naming the first one missing, so a returned instance always holds all three
 * views. The private constructor leaves bind as the only way to create an instance.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FragmentPeopleBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot and taken from bind's argument through a
     * ConstraintLayout cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView peopleEmptyView;

    @NonNull
    public final RecyclerView peopleRecyclerView;

    @NonNull
    public final TextView peopleSearchEmptyView;

    private FragmentPeopleBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView peopleEmptyView, @NonNull RecyclerView peopleRecyclerView,
                                  @NonNull TextView peopleSearchEmptyView) {
        this.rootView = rootView;
        this.peopleEmptyView = peopleEmptyView;
        this.peopleRecyclerView = peopleRecyclerView;
        this.peopleSearchEmptyView = peopleSearchEmptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is not attached and has no container to resolve its
        // layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeopleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Unlike the other bindings, these ids come only from com.peltavex.teamup.R, and their
            // snake_case resource names map to camelCase fields. For example, people_empty_view
            // maps to peopleEmptyView.
            id = R.id.people_empty_view;
            TextView peopleEmptyView = rootView.findViewById(id);
            if (peopleEmptyView == null) {
                break missingId;
            }

            id = R.id.people_recycler_view;
            RecyclerView peopleRecyclerView = rootView.findViewById(id);
            if (peopleRecyclerView == null) {
                break missingId;
            }

            id = R.id.people_search_empty_view;
            TextView peopleSearchEmptyView = rootView.findViewById(id);
            if (peopleSearchEmptyView == null) {
                break missingId;
            }

            // All three children exist at this point. The root cast to ConstraintLayout is the
            // last step that can fail.
            return new FragmentPeopleBinding((ConstraintLayout) rootView, peopleEmptyView,
                    peopleRecyclerView, peopleSearchEmptyView);
        }
        // For example, if people_empty_view and people_recycler_view are found but
        // people_search_empty_view is not, id holds R.id.people_search_empty_view and the message
        // ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
