/*
 * Shows search results as file rows with a thumbnail or type icon, a highlighted name, the folder
 * name and a date, and tracks a multi-selection over them. select toggles a file's id in
 * selectedFiles and, depending on the file's kind, in one of four public maps for cloud folders,
 * cloud files, stash files and trash files. getSelectedCount and getSelectedFiles read only the id
 * set. Taps and long presses on a row are forwarded with the row position to the registered
 * listeners. Apart from clear, the setters and select do not notify the RecyclerView, so callers
 * refresh it themselves.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.GlideApp;
import com.peltavex.teamup.custom.OnRecyclerItemClickListener;
import com.peltavex.teamup.custom.OnRecyclerItemLongClickListener;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SearchCloudAdapter extends RecyclerView.Adapter<SearchCloudAdapter.SearchCloudViewHolder> {

    /**
     * Held by reference: setFiles stores the caller's list, and addFiles and clear then change
     * that same list in place.
     */
    private List<FileInfo> files;
    private String searchStr;

    private Set<String> selectedFiles;
    private boolean isSelectMode;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    /**
     * Selected entries split by kind and keyed by file id; select and clearSelectedFiles keep them
     * in step with selectedFiles.
     */
    public Map<String, FileInfo> selectedCloudFolders;
    public Map<String, FileInfo> selectedCloudFiles;
    public Map<String,FileInfo> selectedStashFiles;
    public Map<String, FileInfo> selectedTrashFiles;

    public SearchCloudAdapter() {
        files = new ArrayList<>();
        selectedFiles = new HashSet<>();
        this.selectedCloudFolders = new HashMap<>();
        this.selectedCloudFiles = new HashMap<>();
        this.selectedStashFiles = new HashMap<>();
        this.selectedTrashFiles = new HashMap<>();
    }

    public void setFiles(List<FileInfo> files) {
        this.files = files;
    }

    /**
     * addAll needs a modifiable list, so the list last passed to setFiles must accept additions.
     */
    public void addFiles(List<FileInfo> files) {
        this.files.addAll(files);
    }

    public List<FileInfo> getFiles() {
        return files;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    /**
     * Empties the id set and all four maps together so they cannot drift apart; rows are not
     * redrawn here.
     */
    public void clearSelectedFiles() {
        selectedFiles.clear();
        this.selectedCloudFolders.clear();
        this.selectedCloudFiles.clear();
        this.selectedStashFiles.clear();
        this.selectedTrashFiles.clear();
    }

    public void setSelectMode(boolean isSelectMode) {
        this.isSelectMode = isSelectMode;
    }

    /**
     * Returns the map's live values view rather than a copy, so later selections show through it.
     */
    public Collection<FileInfo> getSelectedCloudFiles() {
        return selectedCloudFiles.values();
    }

    public void clear() {
        files.clear();
        notifyDataSetChanged();
    }

    public String getSearchStr() {
        return searchStr;
    }

    /**
     * Toggles the file at this position. Example: a cloud file with id a, selected once, sits in
     * selectedFiles and selectedCloudFiles; selected again, it leaves both. A file that is neither
     * a cloud, stash nor trash file still enters selectedFiles but no map, so getSelectedCount can
     * exceed the maps' combined size.
     */
    public void select(int position) {
        final FileInfo file = files.get(position);
        if(selectedFiles.contains(file.id)) {
            selectedFiles.remove(file.id);

            if (file.isCloudFile()) {

                if (file.isDirectory()) {
                    this.selectedCloudFolders.remove(file.id);
                } else {
                    this.selectedCloudFiles.remove(file.id);
                }
            } else if (file.isStashFile()) {
                this.selectedStashFiles.remove(file.id);
            } else if(file.isTrashFile()) {
                this.selectedTrashFiles.remove(file.id);
            }
        } else {
            selectedFiles.add(file.id);

            if (file.isCloudFile()) {
                if (file.isDirectory()) {
                    this.selectedCloudFolders.put(file.id, file);
                } else {
                    this.selectedCloudFiles.put(file.id, file);
                }
            } else if (file.isStashFile()) {
                this.selectedStashFiles.put(file.id, file);
            } else if(file.isTrashFile()) {
                this.selectedTrashFiles.put(file.id, file);
            }
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public int getSelectedCount() {
        return selectedFiles.size();
    }

    /**
     * A copy, so the caller can change it without touching the selection.
     */
    public ArrayList<String> getSelectedFiles() {
        return new ArrayList<>(selectedFiles);
    }

    public boolean isSelected(FileInfo file) {
        return selectedFiles.contains(file.id);
    }


    @Override
    public SearchCloudViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.file_item, parent, false);
        return new SearchCloudViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchCloudViewHolder holder, int position) {
        holder.bind(files.get(position), position, searchStr);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class SearchCloudViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.file_item_selected_bg)
        View selected;
        @BindView(R.id.file_item_icon_image_view)
        ImageView iconImageView;
        @BindView(R.id.file_item_icon_video_overlay)
        ImageView overlayImageView;
        @BindView(R.id.file_item_file_name_text_view)
        TextView fileNameTextView;
        @BindView(R.id.file_item_username_text_view)
        TextView userNameTextView;
        @BindView(R.id.file_item_time_text_view)
        TextView timeTextView;
        @BindView(R.id.file_item_check_box)
        ImageView checkBox;

        private Context context;
        private SimpleDateFormat dateFormat;

        public SearchCloudViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            dateFormat = new SimpleDateFormat("yyyy. MM. dd", Locale.KOREA);
            this.context = itemView.getContext();
        }

        public void bind(FileInfo file, final int position, String searchStr) {
            // Cancels any pending Glide load into this recycled icon before a new image or
            // resource is set. The selection background is hidden until the selection check below
            // shows it again.
            GlideApp.with(context).clear(iconImageView);
            selected.setVisibility(View.GONE);

            if(file.isDirectory()) {
                iconImageView.setImageResource(R.drawable.icon_file_folder);
            } else {
                // A valid thumbnail loads its 150-size rendition as a centre-cropped bitmap;
                // otherwise the icon is picked from the file name.
                if(file.isThumbnailValid()) {
                    Glide.with(context)
                            .asBitmap()
                            .load(file.thumbnail.getPath(150))
                            .centerCrop()
                            .into(iconImageView);
                } else {
                    iconImageView.setImageResource(Utility.getFileIconRes(context, file.name));
                }
            }

            if(file.isVideo()) {
                overlayImageView.setVisibility(View.VISIBLE);
            } else {
                overlayImageView.setVisibility(View.GONE);
            }

            // Outside select mode the check box is hidden, and the selection background stays
            // hidden even for selected files.
            if(isSelectMode) {
                checkBox.setVisibility(View.VISIBLE);
                if (isSelected(file)) {
                    checkBox.setImageResource(R.drawable.check_on);
                    selected.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setImageResource(R.drawable.check_off);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // With no search text the plain name is shown, since there is nothing to highlight.
            if(!TextUtils.isEmpty(searchStr)) {
                fileNameTextView.setText(Utility.getHighlightedString(context, file.name, searchStr));
            } else {
                fileNameTextView.setText(file.name);
            }

            userNameTextView.setText(file.getFolderName(context));

            // Stash files show their creation time and all other files their modification time,
            // each prefixed with a separator.
            if(file.isStashFile()) {
                timeTextView.setText(" | " + file.createdString(context.getResources()));
            } else {
                timeTextView.setText(" | " + file.modifiedString(context.getResources()));
            }

            // Position is captured at bind time, so the listener receives the row index this row
            // had when it was last bound.
            itemView.setOnClickListener(v -> {
                if(onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(SearchCloudAdapter.this, position);
                }
            });

            itemView.setOnLongClickListener(v -> {
                if(onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(SearchCloudAdapter.this, position);
                }

                // Returning true consumes the long press even when no listener is set, so a normal
                // click is not also delivered.
                return true;
            });
        }
    }
}
