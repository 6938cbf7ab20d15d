/*
 * Feeds a RecyclerView with the contents of one cloud folder, shown as grid cells or as list rows
 * depending on a mode flag read when holders are created. The caller loads a folder through one of
 * the setFiles overloads, which also record the current folder and its stack of ancestors. When
 * that folder is not the root, adapter position 0 is an extra go-to-parent entry and every file
 * sits one position higher. Selection lives in three collections kept in step by selectFile. Both
 * holder types read it, along with the attach and select flags, while binding, and they forward
 * clicks and long clicks to the registered listeners.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.GlideApp;
import com.peltavex.teamup.custom.OnRecyclerItemClickListener;
import com.peltavex.teamup.custom.OnRecyclerItemLongClickListener;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class CloudAdapter extends RecyclerView.Adapter<CloudAdapter.BaseViewHolder> {

	private ArrayList<FileInfo> files = new ArrayList<>();
	/**
	 * LinkedHashSet keeps insertion order, so getSelectedFiles returns files in the order they
	 * were picked, and matching relies on FileInfo's equals.
	 */
	private Set<FileInfo> selectedFiles = new LinkedHashSet<>();

	/**
	 * Selected items are split by isDirectory and keyed by id, so a folder and a file with the
	 * same id sit in separate maps.
	 */
	public Map<String,FileInfo> selectedFoldersOnly = new HashMap<>();
	public Map<String,FileInfo> selectedFilesOnly = new HashMap<>();

	/**
	 * The nearest parent is at the tail, and getParent, popParent and getParentName all read from
	 * that end.
	 */
	private ArrayDeque<FileInfo> parents = new ArrayDeque<>();


	private FileInfo thisFolder;

	/**
	 * Read only in onCreateViewHolder, so holders that already exist keep their layout until they
	 * are created again.
	 */
	private boolean gridMode;
	/**
	 * No method sets this back to false. When it is set, directories are bound without a check
	 * box.
	 */
	private boolean attachMode;
	private boolean selectMode;

	private OnRecyclerItemClickListener onRecyclerItemClickListener;
	private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

	@Inject
	public CloudAdapter(){}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// viewType is not consulted, so every holder an adapter creates is of the same kind.
		if(gridMode){
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_grid_item_new, parent, false);
			return new CloudFileGridViewHolder(view);
		}else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
			return new CloudFileListViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		// Outside the root, position 0 binds a null file as the parent entry and position 3 binds
		// files.get(2). At the root, position and index are the same.
		if(isRoot()){
			holder.bindView(files.get(position), position);
		}else {
			holder.bindView(position == 0 ? null : files.get(position - 1), position);
		}
	}

	@Override
	public int getItemCount() {
		// Must agree with the offset in onBindViewHolder: a non-root folder with 4 files reports 5
		// items.
		if(isRoot()){
			return files.size();
		}else {
			return files.size() + 1;
		}
	}


	/**
	 * Replaces only the list. thisFolder and parents keep their earlier values, so the
	 * parent-entry offset stays as it was.
	 */
	public void setFiles(ArrayList<FileInfo> files){
		this.files = files;
		notifyDataSetChanged();
	}


	/**
	 * parents is emptied in place. The given list is stored by reference, so the caller's later
	 * changes to it show up here.
	 */
	public void setFiles(FileInfo rootFolder, ArrayList<FileInfo> files){
		this.thisFolder = rootFolder;
		this.parents.clear();
		this.files = files;
		notifyDataSetChanged();
	}


	/**
	 * Keeps the caller's deque itself, so popParent also removes entries from the caller's deque.
	 */
	public void setFiles(FileInfo thisFolder, ArrayDeque<FileInfo> parents, ArrayList<FileInfo> files){
		this.thisFolder = thisFolder;
		this.parents = parents;
		this.files = files;
		notifyDataSetChanged();
	}

	/**
	 * Appends without any notify call, so the view refreshes only after a later notify.
	 */
	public void addFilesAll(List<FileInfo> files){
		this.files.addAll(files);
	}

	public void clearAndAddAll(Collection<FileInfo> files){
		this.files.clear();
		this.files.addAll(files);
		notifyDataSetChanged();
	}


	public ArrayList<FileInfo> getFiles() {
		return files;
	}

	/**
	 * position is an index into files, not an adapter position; outside the root the two differ by
	 * one.
	 */
	public FileInfo getFile(int position){
		return files.get(position);
	}

	public FileInfo getThisFolder() {
		return thisFolder;
	}

	/**
	 * Removes and returns the nearest ancestor, or null when there is none. thisFolder is left
	 * unchanged.
	 */
	public FileInfo popParent(){
		if (parents.isEmpty())
			return null;
		else
			return parents.pollLast();
	}

	public FileInfo getParent(){
		if(!parents.isEmpty())
			return parents.peekLast();
		else
			return null;
	}

	public ArrayDeque<FileInfo> getParents() {
		return parents;
	}

	/**
	 * Supplies the nearest ancestor's name for the list row's go-to-parent label.
	 */
	private String getParentName(){
		String name = "";
		if(!parents.isEmpty())
			name = parents.peekLast().name;
		return name;
	}

	public boolean isGridMode() {
		return gridMode;
	}

	public void setGridMode() {
		this.gridMode = true;
	}

	public void setListMode() {
		this.gridMode = false;
	}

	public void setAttachMode(){
		this.attachMode = true;
	}

	public boolean isAttachMode(){
		return attachMode;
	}

	/**
	 * Leaving select mode discards the whole selection, while entering it keeps whatever was
	 * already selected.
	 */
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		if(!selectMode)
			clearSelectedFiles();
	}

	public void clearSelectedFiles(){
		selectedFiles.clear();
		selectedFilesOnly.clear();
		selectedFoldersOnly.clear();
	}

	public boolean isSelectMode() {
		return selectMode;
	}

	/**
	 * Toggles the file at files index position, so a second call with the same index undoes the
	 * first. The id-keyed map entry is added or removed together with the set entry.
	 */
	public void selectFile(int position) {
		FileInfo file = files.get(position);

		if(selectedFiles.contains(file)){
			selectedFiles.remove(file);

			if(file.isDirectory())
				selectedFoldersOnly.remove(file.id);
			else
				selectedFilesOnly.remove(file.id);

		}else{
			selectedFiles.add(file);

			if(file.isDirectory())
				selectedFoldersOnly.put(file.id, file);
			else
				selectedFilesOnly.put(file.id, file);
		}

	}

	public ArrayList<FileInfo> getSelectedFiles(){
		return new ArrayList<>(selectedFiles);
	}

	public int getSelectedFileCount(){
		return selectedFiles.size();
	}

	public boolean isRoot(){
		// A missing folder counts as root, so before any folder is set there is no parent entry.
		return thisFolder == null || thisFolder.isRoot();
	}

	abstract class BaseViewHolder<ITEM> extends RecyclerView.ViewHolder {
		public abstract void bindView(ITEM item, int position);

		public BaseViewHolder(@NonNull View itemView) {
			super(itemView);
			// Binding here fills each subclass's @BindView fields before that subclass's own
			// constructor body runs.
			ButterKnife.bind(this, itemView);
		}
	}

	public boolean isEmpty(){
		return files == null || files.isEmpty();
	}

	public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
		this.onRecyclerItemClickListener = onRecyclerItemClickListener;
	}

	public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener){
		this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
	}

/**************************** Grid == 格子視圖、縮圖 *****************************/
	class CloudFileGridViewHolder extends BaseViewHolder<FileInfo> {

		@BindView(R.id.file_grid_item_container)
		LinearLayout container;

		@BindView(R.id.file_grid_item_thumbnail_image_view)
		ImageView thumbnailImageView;

		@BindView(R.id.file_grid_item_icon_video_overlay)
		ImageView overlayImageView;

		@BindView(R.id.file_grid_item_file_name_text_view)
		TextView fileNameTextView;

		@BindView(R.id.file_grid_item_icon_image_view)
		ImageView iconImageView;

		@BindView(R.id.file_grid_item_check_box)
		ImageView checkBox;

		private Context context;

		public CloudFileGridViewHolder(@NonNull View itemView) {
			super(itemView);
			this.context = itemView.getContext();
		}

		@Override
		public void bindView(FileInfo file, int position) {

			// Cancels any pending thumbnail load into this reused cell so an earlier file's image
			// cannot land after rebinding.
			GlideApp.with(context).clear(thumbnailImageView); //(*)重要，方格(grid)view不好重複使用，必須清掉

			checkBox.setVisibility(View.GONE);

			// For the parent entry, file is null, so this branch shows only the icon and never
			// reads file.
			if(!isRoot() && position == 0){ // 回到上一頁
				container.setBackgroundColor(Compat.getColor(context.getResources(), R.color._E8E8E8));

				thumbnailImageView.setVisibility(View.GONE);
				iconImageView.setVisibility(View.VISIBLE);
				fileNameTextView.setVisibility(View.GONE);
				overlayImageView.setVisibility(View.GONE);

				iconImageView.setImageResource(R.drawable.colleague_high);

			} else { // 一般檔案
				// Resource 0 removes the grey background a reused parent cell may still carry.
				container.setBackgroundResource(0);

				thumbnailImageView.setVisibility(View.GONE);
				iconImageView.setVisibility(View.VISIBLE);
				fileNameTextView.setVisibility(View.VISIBLE);

				String fileName = file.name;
				fileNameTextView.setText(fileName);

				if(file.isDirectory()){ // 資料夾

					iconImageView.setImageResource(R.drawable.icon_file_folder);

				}else if(file.isThumbnailValid()){ // 顯示縮圖

					iconImageView.setVisibility(View.GONE);
					thumbnailImageView.setVisibility(View.VISIBLE);

					Glide.with(context).asBitmap()
							.load(file.thumbnail.getPath())
							.centerCrop()
							.into(thumbnailImageView);

				} else { // 顯示圖示

					iconImageView.setImageResource(Utility.getFileIconRes(context, fileName));
				}

				if(file.isVideo()){ // 顯示影片符號
					overlayImageView.setVisibility(View.VISIBLE);
				}else {
					overlayImageView.setVisibility(View.GONE);
				}

				// Check boxes appear only in select mode, and in attach mode directories never get
				// one.
				if(!attachMode || !file.isDirectory()){
					if(isSelectMode()){
						checkBox.setVisibility(View.VISIBLE);

						if(selectedFiles.contains(file)){
							checkBox.setImageResource(R.drawable.check_on);
						}else{
							checkBox.setImageResource(R.drawable.check_off);
						}
					}
				}
			}

			//点击事件监听
			itemView.setOnClickListener(v -> {
				// Fires for every position, the parent entry included, and passes the adapter
				// position rather than a files index.
				if(onRecyclerItemClickListener != null)
					onRecyclerItemClickListener.onItemClick(CloudAdapter.this, position);
			});

			//长按事件监听
			itemView.setOnLongClickListener(v -> {
				// A long press on the parent entry is not forwarded, but returning true consumes
				// the press either way.
				if(onRecyclerItemLongClickListener != null && (isRoot() || position > 0))
					onRecyclerItemLongClickListener.onItemLongClick(CloudAdapter.this, position);
				return true;
			});

		}
	}

/**************************** List == 條列視圖 *****************************/

	class CloudFileListViewHolder extends BaseViewHolder<FileInfo> {

		@BindView(R.id.file_item_selected_bg)
		View selected;

		@BindView(R.id.file_item_icon_image_view)
		ImageView iconImageView;

		@BindView(R.id.file_item_icon_video_overlay)
		ImageView overlayImageView;

		@BindView(R.id.file_item_file_name_text_view)
		TextView fileNameTextView;

		@BindView(R.id.file_item_information_container)
		TableLayout informationContainer;

		@BindView(R.id.file_item_time_text_view)
		TextView timeTextView;

		@BindView(R.id.file_item_size_text_view)
		TextView sizeTextView;

		@BindView(R.id.file_item_check_box)
		ImageView checkBox;

		private Context context;

		public CloudFileListViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			this.context = itemView.getContext();
		}

		@Override
		public void bindView(FileInfo file, int position) {

			// As in the grid cell, this view may still be the target of a thumbnail load started
			// for a previous file.
			GlideApp.with(context).clear(iconImageView); // 重要，必須清掉

			checkBox.setVisibility(View.GONE);
			selected.setVisibility(View.GONE);

			if(!isRoot() && position == 0){ // 回到上一頁

				iconImageView.setImageResource(R.drawable.colleague_high);
				// go_to_parent_node is a format string filled with the nearest ancestor's name.
				fileNameTextView.setText(String.format(context.getString(R.string.go_to_parent_node), getParentName()));

				informationContainer.setVisibility(View.GONE);
				overlayImageView.setVisibility(View.GONE);

			} else { // 一般檔案

				if(file.isDirectory()){ // 資料夾

					iconImageView.setImageResource(R.drawable.icon_file_folder);

				}else if(file.isThumbnailValid()){ // 顯示縮圖

					Glide.with(context).asBitmap()
							.load(file.thumbnail.getPath(150))
							.centerCrop()
							.into(iconImageView);

				}else { // 顯示圖示
					iconImageView.setImageResource(Utility.getFileIconRes(context, file.name));
				}

				if(file.isVideo()){ // 顯示影片符號
					overlayImageView.setVisibility(View.VISIBLE);
				}else {
					overlayImageView.setVisibility(View.GONE);
				}

				if(!attachMode || !file.isDirectory()){

					if(isSelectMode()){
						checkBox.setVisibility(View.VISIBLE);

						if(selectedFiles.contains(file)){
							checkBox.setImageResource(R.drawable.check_on);
							// The row highlight was hidden at the top of bindView and is shown
							// again only for selected items.
							selected.setVisibility(View.VISIBLE);
						}else{
							checkBox.setImageResource(R.drawable.check_off);
						}
					}
				}

				fileNameTextView.setText(file.name);

				informationContainer.setVisibility(View.VISIBLE);
				timeTextView.setText(file.infoString(context.getResources()));
			}


			//点击事件监听
			itemView.setOnClickListener(v -> {
				if(onRecyclerItemClickListener != null)
					onRecyclerItemClickListener.onItemClick(CloudAdapter.this, position);
			});

			//长按事件监听
			itemView.setOnLongClickListener(v -> {
				if(onRecyclerItemLongClickListener != null && (isRoot() || position > 0))
					onRecyclerItemLongClickListener.onItemLongClick(CloudAdapter.this, position);
				return true;
			});

		}
	}
}
