/*
 * Binds CloudFolderSelectActivity's six view fields and its bottom-button click, then undoes both
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one takes any root view. Because R is imported from the hshi package, the toolbar id is resolved
 * there; every other id is written fully qualified.
 */
package com.peltavex.teamup.ui.filecollection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;

public class CloudFolderSelectActivity_ViewBinding implements Unbinder {
    private CloudFolderSelectActivity target;

    private View bottomBtnView;

    public CloudFolderSelectActivity_ViewBinding(CloudFolderSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloudFolderSelectActivity_ViewBinding(CloudFolderSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, so the layout must
        // contain all six ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.path = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.cloud_folder_select_path, "field 'path'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.cloud_folder_select_recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.cloud_folder_select_bottom_btn, "field 'bottomBtn' and method 'onClickBottomMenu'");
        target.bottomBtn = Utils.castView(view, com.peltavex.teamup.R.id.cloud_folder_select_bottom_btn, "field 'bottomBtn'", LinearLayout.class);
        // The button view is kept so that unbind can remove its listener. The debouncing listener
        // ignores rapid repeat taps.
        bottomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottomMenu();
            }
        });
        target.bottomText = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.cloud_folder_select_bottom_text, "field 'bottomText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.cloud_folder_select_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CloudFolderSelectActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.path = null;
        target.recyclerView = null;
        target.bottomBtn = null;
        target.bottomText = null;
        target.progressBar = null;

        bottomBtnView.setOnClickListener(null);
        bottomBtnView = null;
    }
}
