package com.peltavex.teamup.ui.explorer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.TeamUpFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the entries of one local folder, as rows or as a grid. Selected files are kept as full
 * paths, so a selection survives only within the folder it was made in.
 */
public class LocalFileAdapter extends RecyclerView.Adapter<LocalFileViewHolder>
        implements LocalFileViewHolder.LocalFileViewHolderListener {

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<TeamUpFile> items = new ArrayList<>();
    private final ArrayList<String> selectedFiles = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private String currentPath = "";
    private boolean gridMode;

    LocalFileAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public LocalFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (gridMode) {
            return new LocalFileGridViewHolder(inflater.inflate(R.layout.file_grid_item, parent, false), this);
        }
        return new LocalFileLinearViewHolder(inflater.inflate(R.layout.file_explorer_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalFileViewHolder holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return gridMode ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public TeamUpFile getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<TeamUpFile> files, String currentPath) {
        items.clear();
        items.addAll(files);
        this.currentPath = currentPath;
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        notifyDataSetChanged();
    }

    public void sortItems(Comparator<TeamUpFile> comparator) {
        Collections.sort(items, comparator);
        notifyDataSetChanged();
    }

    /**
     * Toggles the file at position in or out of the selection.
     */
    public void select(String path, int position) {
        String filePath = path + items.get(position).name();
        if (!selectedFiles.remove(filePath)) {
            selectedFiles.add(filePath);
        }
        notifyDataSetChanged();
    }

    public void clearSelect() {
        selectedFiles.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedFiles.size();
    }

    public ArrayList<String> getSelectedFiles() {
        return new ArrayList<>(selectedFiles);
    }

    @Override
    public void onClick(int adapterPosition) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(adapterPosition);
        }
    }

    @Override
    public int getSelectedFilesSize() {
        return selectedFiles.size();
    }

    @Override
    public boolean selectedFilesContains(String name) {
        return selectedFiles.contains(currentPath + name);
    }
}
