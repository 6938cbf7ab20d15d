/*
 * Binds the fragment_note_readers layout's list container, pager, tab strip and toolbar to typed
 * fields. The inflate overloads create the tree and defer to bind. bind resolves the four views in
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. The private constructor leaves bind as the only way to build an instance.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.ui.note.common.TwoTabLayout;

public final class FragmentNoteReadersBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind fills it by casting the given root to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout noteReadersListContainer;

    @NonNull
    public final SlideControlViewPager noteReadersPager;

    @NonNull
    public final TwoTabLayout noteReadersTwoTab;

    @NonNull
    public final Toolbar toolbar;

    private FragmentNoteReadersBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout noteReadersListContainer,
                                       @NonNull SlideControlViewPager noteReadersPager, @NonNull TwoTabLayout noteReadersTwoTab,
                                       @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.noteReadersListContainer = noteReadersListContainer;
        this.noteReadersPager = noteReadersPager;
        this.noteReadersTwoTab = noteReadersTwoTab;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoteReadersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root's XML layout params have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoteReadersBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand, only when requested, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_note_readers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoteReadersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is written before each lookup and read only after a break leaves the block, so it
        // always names the view whose lookup failed. Each found view is cast to the declared type
        // of its local, so a wrong view class fails with a ClassCastException, not with the
        // missing-view message.
        missingId: {
            id = R.id.noteReadersListContainer;
            ConstraintLayout noteReadersListContainer = rootView.findViewById(id);
            if (noteReadersListContainer == null) {
                break missingId;
            }

            id = R.id.noteReadersPager;
            SlideControlViewPager noteReadersPager = rootView.findViewById(id);
            if (noteReadersPager == null) {
                break missingId;
            }

            id = R.id.noteReadersTwoTab;
            TwoTabLayout noteReadersTwoTab = rootView.findViewById(id);
            if (noteReadersTwoTab == null) {
                break missingId;
            }

            // The toolbar id is taken from com.peltavex.teamup.hshi.R while the other three come from
            // com.peltavex.teamup.R. The layout must give the toolbar exactly this id.
            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found. A root of another type
            // fails there even when every child exists.
            return new FragmentNoteReadersBinding((ConstraintLayout) rootView,
                    noteReadersListContainer, noteReadersPager, noteReadersTwoTab, toolbar);
        }
        // For example, if the container, pager and tab strip are found but the toolbar is not, the
        // message ends with the resource name of the toolbar id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
