/*
 * Shows the subfolders of one cloud folder as clickable rows, dimming and disabling any whose id
 * is in copyOrMoveFolders. Outside the root an extra first row, labelled with the parent's name,
 * is added, and every folder row moves down one. isRoot decides this, and getItemCount,
 * onBindViewHolder and the view holder all consult it, so they stay consistent. The parents deque
 * keeps the ancestors with the nearest one last: getParentName labels the extra row from it and
 * popParent removes it. Either setFolders overload replaces the contents and redraws the whole
 * list.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.GlideApp;
import com.peltavex.teamup.custom.OnRecyclerItemClickListener;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.ui.filecollection.CloudFolderSelectActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CloudFolderSelectAdapter extends RecyclerView.Adapter<CloudFolderSelectAdapter.CloudFolderSelectViewHolder> {
    private List<FileInfo> folders;
    private Set<String> copyOrMoveFolders;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private Context context;
    private CloudFolderSelectActivity.Mode mode;

    private ArrayDeque<FileInfo> parents;
    private FileInfo thisFolder;

    public CloudFolderSelectAdapter(Context context, CloudFolderSelectActivity.Mode mode, Set<String> copyOrMoveFolders) {
        this.context = context;
        this.mode = mode;
        this.copyOrMoveFolders = copyOrMoveFolders;
        folders = new ArrayList<>();
        parents = new ArrayDeque<>();
    }

    public void setFolders(FileInfo thisFolder, List<FileInfo> folders) {
        this.thisFolder = thisFolder;
        // Empties whatever deque the adapter currently holds in place, so a deque handed in
        // earlier through the three-argument overload is emptied for its caller too.
        parents.clear();
        this.folders = folders;
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's deque by reference rather than copying it, so later popParent calls
     * remove from the caller's deque.
     */
    public void setFolders(FileInfo thisFolder, ArrayDeque<FileInfo> parents, List<FileInfo> folders) {
        this.thisFolder = thisFolder;
        this.parents = parents;
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public CloudFolderSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.file_item, parent, false);
        return new CloudFolderSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CloudFolderSelectViewHolder holder, int position) {
        FileInfo file = null;
        // In the root every row is a folder. Elsewhere row 0 is the parent row and gets a null
        // file, and row n shows folders[n-1]. Example: with three folders outside the root,
        // getItemCount is 4 and row 2 binds folders[1].
        if(isRoot()) {
            file = folders.get(position);
        } else if(position > 0) {
            file = folders.get(position - 1);
        }
        holder.bindView(file, position);
    }

    @Override
    public int getItemCount() {
        if(isRoot())
            return folders.size();
        else
            return folders.size() + 1;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public boolean isRoot() {
        return thisFolder == null || thisFolder.isRoot();
    }

    public ArrayDeque<FileInfo> getParents() {
        return parents;
    }

    public FileInfo popParent() {
        if(parents.isEmpty()) {
            return null;
        }
        return parents.pollLast();
    }

    /**
     * Falls back to an empty string when there is no ancestor, so the parent row's format string
     * still receives an argument.
     */
    private String getParentName() {
        String parentName = "";
        if(!parents.isEmpty()) {
            parentName = parents.peekLast().name;
        }
        return parentName;
    }

    public FileInfo getThisFolder() {
        return thisFolder;
    }

    public List<FileInfo> getFolders() {
        return folders;
    }

    public String getFolderName() {
        String name = context.getString(R.string.my_drive);
        if(thisFolder != null)
            name = thisFolder.name;

        return name;
    }

    public class CloudFolderSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_item_icon_image_view)
        ImageView iconImageView;
        @BindView(R.id.file_item_file_name_text_view)
        TextView fileNameTextView;
        @BindView(R.id.file_item_information_container)
        TableLayout informationContainer;

        private Context context;

        public CloudFolderSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();
        }

        public void bindView(FileInfo file, final int position) {
            // Cancels any Glide load still aimed at this recycled icon before a drawable resource
            // is set, so a late image cannot replace it.
            GlideApp.with(context).clear(iconImageView);
            informationContainer.setVisibility(View.GONE);

            if(isRoot() || position > 0) {
                iconImageView.setImageResource(R.drawable.icon_file_folder);
                fileNameTextView.setText(file.name);
            } else {
                iconImageView.setImageResource(R.drawable.colleague_high);
                fileNameTextView.setText(String.format(context.getString(R.string.go_to_parent_node), getParentName()));
            }

            if(isEnable(file)) {
                itemView.setEnabled(true);
                itemView.setAlpha(1.0f);
                // The captured position is the row index, so outside the root the listener
                // receives the folder index plus one, and 0 for the parent row.
                itemView.setOnClickListener(v -> {
                    if(onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(CloudFolderSelectAdapter.this, position);
                    }
                });
            } else {
                // Disabled rows are dimmed and lose their listener; clearing it matters because a
                // recycled holder may still carry one from an earlier enabled row.
                itemView.setEnabled(false);
                itemView.setAlpha(0.5f);
                itemView.setOnClickListener(null);
            }

        }

        /**
         * The parent row (null file) is always enabled; a folder is disabled exactly when its id
         * is in copyOrMoveFolders, in either mode.
         */
        private boolean isEnable(FileInfo file) {
            if(file == null) {
                return true;
            }

            if(mode == CloudFolderSelectActivity.Mode.Copy) {
                if(!copyOrMoveFolders.isEmpty()) {
                    if(copyOrMoveFolders.contains(file.id)) {
                        return false;
                    }
                }
            } else {
                if(!copyOrMoveFolders.isEmpty()) {
                    if(copyOrMoveFolders.contains(file.id)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }


}
