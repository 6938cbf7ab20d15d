/*
 * Binds the fragment_note_post layout to typed fields. The tree holds a title editor, a styled
 * body editor, receiver and cc rows with their add icons, two dividers, an invite container, a
 * toolbar and three included sub-layouts. inflate builds the tree and passes its root to bind,
 * which looks up thirteen views in a fixed order. Each of the three sub-layout containers is
 * handed to its matching child binding's bind, and the returned child binding is stored in place
 * of the raw view. Callers therefore reach those nested views through postEditorContainer,
 * postNoteBoardBottom and postNoteStyleBottom. Any missing lookup here, or any exception from a
 * child bind, ends construction before an instance exists.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.CatchBackKeyAppCompatEditText;
import com.peltavex.teamup.ui.post.StyleEditText;

public final class FragmentNotePostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addCc;

    @NonNull
    public final ImageView addReceiver;

    /**
     * Typed as plain View, as divider is, so any view class that carries this id satisfies the
     * lookup.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView ccNames;

    @NonNull
    public final View divider;

    @NonNull
    public final StyleEditText htmlEditor;

    @NonNull
    public final ConstraintLayout notePostInviteContainer;

    @NonNull
    public final CatchBackKeyAppCompatEditText notePostTitle;

    /**
     * Holds a child binding, not a view. bind passes the view found under R.id.postEditorContainer
     * to LayoutPostEditorBinding.bind and keeps what that returns. The next two fields are filled
     * the same way from their own containers.
     */
    @NonNull
    public final LayoutPostEditorBinding postEditorContainer;

    @NonNull
    public final LayoutPostBottomBoardBinding postNoteBoardBottom;

    @NonNull
    public final LayoutPostBottomStyleBinding postNoteStyleBottom;

    @NonNull
    public final TextView receiverNames;

    @NonNull
    public final Toolbar toolbar;

    private FragmentNotePostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addCc,
                                    @NonNull ImageView addReceiver, @NonNull View bottomDivider,
                                    @NonNull TextView ccNames, @NonNull View divider, @NonNull StyleEditText htmlEditor,
                                    @NonNull ConstraintLayout notePostInviteContainer,
                                    @NonNull CatchBackKeyAppCompatEditText notePostTitle,
                                    @NonNull LayoutPostEditorBinding postEditorContainer,
                                    @NonNull LayoutPostBottomBoardBinding postNoteBoardBottom,
                                    @NonNull LayoutPostBottomStyleBinding postNoteStyleBottom, @NonNull TextView receiverNames,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addCc = addCc;
        this.addReceiver = addReceiver;
        this.bottomDivider = bottomDivider;
        this.ccNames = ccNames;
        this.divider = divider;
        this.htmlEditor = htmlEditor;
        this.notePostInviteContainer = notePostInviteContainer;
        this.notePostTitle = notePostTitle;
        this.postEditorContainer = postEditorContainer;
        this.postNoteBoardBottom = postNoteBoardBottom;
        this.postNoteStyleBottom = postNoteStyleBottom;
        this.receiverNames = receiverNames;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotePostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotePostBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only shapes the root's layout params. Attachment happens below and needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_note_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotePostBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookup order fixes which id the exception reports. The first view, in the order below,
        // whose lookup returns null is the one named. Each findViewById result is cast to the
        // declared type of its local, so a view with the right id but the wrong class throws a
        // ClassCastException instead.
        missingId:
        {
            id = com.peltavex.teamup.hshi.R.id.addCc;
            ImageView addCc = rootView.findViewById(id);
            if (addCc == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.addReceiver;
            ImageView addReceiver = rootView.findViewById(id);
            if (addReceiver == null) {
                break missingId;
            }

            // bottomDivider, notePostInviteContainer and the three sub-layout containers use ids
            // from com.peltavex.teamup.R. The other lookups use com.peltavex.teamup.hshi.R, so the
            // layout must match both classes.
            id = R.id.bottomDivider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.ccNames;
            TextView ccNames = rootView.findViewById(id);
            if (ccNames == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.htmlEditor;
            StyleEditText htmlEditor = rootView.findViewById(id);
            if (htmlEditor == null) {
                break missingId;
            }

            id = R.id.notePostInviteContainer;
            ConstraintLayout notePostInviteContainer = rootView.findViewById(id);
            if (notePostInviteContainer == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.notePostTitle;
            CatchBackKeyAppCompatEditText notePostTitle = rootView.findViewById(id);
            if (notePostTitle == null) {
                break missingId;
            }

            id = R.id.postEditorContainer;
            View postEditorContainer = rootView.findViewById(id);
            if (postEditorContainer == null) {
                break missingId;
            }
            // The child bind runs right away, before the next lookup. If it throws, the exception
            // leaves this method, and postNoteBoardBottom and the views after it are never
            // checked.
            LayoutPostEditorBinding postEditorContainerBinding = LayoutPostEditorBinding.bind(postEditorContainer);

            id = R.id.postNoteBoardBottom;
            View postNoteBoardBottom = rootView.findViewById(id);
            if (postNoteBoardBottom == null) {
                break missingId;
            }
            // Same pattern as the editor container. A null container breaks out with id still set
            // to R.id.postNoteBoardBottom, and the child bind is never called.
            LayoutPostBottomBoardBinding postNoteBoardBottomBinding = LayoutPostBottomBoardBinding.bind(postNoteBoardBottom);

            id = R.id.postNoteStyleBottom;
            View postNoteStyleBottom = rootView.findViewById(id);
            if (postNoteStyleBottom == null) {
                break missingId;
            }
            LayoutPostBottomStyleBinding postNoteStyleBottomBinding = LayoutPostBottomStyleBinding.bind(postNoteStyleBottom);

            id = com.peltavex.teamup.hshi.R.id.receiverNames;
            TextView receiverNames = rootView.findViewById(id);
            if (receiverNames == null) {
                break missingId;
            }

            id = com.peltavex.teamup.hshi.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens only after all thirteen lookups and the three child binds have
            // succeeded.
            return new FragmentNotePostBinding((ConstraintLayout) rootView, addCc, addReceiver,
                    bottomDivider, ccNames, divider, htmlEditor, notePostInviteContainer, notePostTitle,
                    postEditorContainerBinding, postNoteBoardBottomBinding, postNoteStyleBottomBinding,
                    receiverNames, toolbar);
        }
        // For example, if every view up to htmlEditor is found but notePostInviteContainer is not,
        // id holds R.id.notePostInviteContainer and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
