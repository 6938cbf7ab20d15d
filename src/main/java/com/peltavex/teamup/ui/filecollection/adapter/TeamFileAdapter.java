/*
 * Drives a RecyclerView that shows one of five lists at a time: feed groups, chat rooms, stash
 * files, or the files of a group or room. itemViewType is the mode. The set* methods switch it and
 * swap the backing list, while getItemCount, getItemViewType and onBindViewHolder read it to size
 * the list and pick each row's item. In group-file and room-file modes, position 0 is a row for
 * going up to the parent, so file indexes are shifted by one. gridMode, selectMode and
 * selectedFiles are shared state that the holders read at bind time. No setter notifies, so
 * callers must call refresh() after changing data or flags.
 */
package com.peltavex.teamup.ui.filecollection.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.GlideApp;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.OnRecyclerItemClickListener;
import com.peltavex.teamup.custom.OnRecyclerItemLongClickListener;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.RoomInfo;
import com.peltavex.teamup.data.model.RoomItem;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.TimeUtil;
import com.peltavex.teamup.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TeamFileAdapter extends RecyclerView.Adapter<TeamFileAdapter.BaseViewHolder> {
    /**
     * Empty mode: getItemCount gives 0 rows, and onCreateViewHolder has no layout for it.
     */
    public static final int TYPE_NOT_SET = -1;
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_ROOM = 1;
    public static final int TYPE_STASH = 2;
    /**
     * The two file modes from here on put a parent row at position 0; stash mode does not.
     */
    public static final int TYPE_GROUPFILE = 3;
    public static final int TYPE_ROOMFILE = 4;

    /**
     * Each setter keeps the list it is given, not a copy, so the adapter and the caller share that
     * list from then on.
     */
    private ArrayList<FeedGroupInfo> feedGroups = new ArrayList<FeedGroupInfo>();
    private List<RoomItem> rooms = new ArrayList<>();
    private ArrayList<FileInfo> files = new ArrayList<FileInfo>();
    /**
     * Selected files in the order they were picked. Membership uses FileInfo's equals and
     * hashCode.
     */
    private LinkedHashSet<FileInfo> selectedFiles = new LinkedHashSet<FileInfo>();

    /**
     * Read only in onCreateViewHolder, when a holder is made; it is not part of the view type.
     */
    private boolean gridMode;
    /**
     * When true, the file holders show a check box that reflects selectedFiles.
     */
    private boolean selectMode;
    /**
     * The adapter's mode. Every position reports this same value as its view type.
     */
    private int itemViewType = TYPE_NOT_SET;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    private String teamName;

    @Inject
    public TeamFileAdapter() {
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public int getItemCount() {
        switch (itemViewType) {
            case TYPE_NOT_SET:
                return 0;

            case TYPE_GROUP:
                return feedGroups.size();

            case TYPE_ROOM:
                return rooms.size();

            case TYPE_STASH:
                return files.size();

            // Example: with 3 files this returns 4. Row 0 is the parent row, and rows 1 to 3 show
            // files 0 to 2.
            case TYPE_GROUPFILE:
            case TYPE_ROOMFILE:
                // first item is "parent", not FileInfo instance
                return files.size() + 1;
        }

        // Reached only for a value set through setItemViewType that matches no case.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType always equals itemViewType, since getItemViewType ignores the position.
        switch (viewType) {
            case TYPE_GROUP: {
                View view = inflater.inflate(R.layout.feed_group_item, parent, false);
                return new HistoryGroupViewHolder(view);
            }

            case TYPE_ROOM: {
                View view = inflater.inflate(R.layout.chat_room_history_item, parent, false);
                return new HistoryRoomViewHolder(view);
            }

            case TYPE_GROUPFILE:
            case TYPE_ROOMFILE:
            case TYPE_STASH: {
                // The three file modes share their layouts; gridMode alone picks grid tile or list
                // row.
                if (gridMode) {
                    View view = inflater.inflate(R.layout.file_grid_item_new, parent, false);
                    return new HistoryFileGridViewHolder(view);
                } else {
                    View view = inflater.inflate(R.layout.file_item, parent, false);
                    return new HistoryFileViewHolder(view);
                }
            }
        }

        // Reached for TYPE_NOT_SET or an unknown mode. getItemCount returns 0 for both, so there
        // is no row to create a holder for.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // holder is a raw BaseViewHolder, so one call site can pass groups, rooms or files. An
        // item that does not match the holder's type fails with ClassCastException inside
        // bindView.
        switch (getItemViewType(position)) {
            case TYPE_GROUP: {
                int index = position;
                holder.bindView(feedGroups.get(index), position);
            }
            break;

            case TYPE_ROOM: {
                int index = position;
                holder.bindView(rooms.get(index), position);
            }
            break;

            case TYPE_STASH: {
                holder.bindView(files.get(position), position);
            }
            break;

            case TYPE_GROUPFILE:
            case TYPE_ROOMFILE: {
                int index = position;
                FileInfo fileInfo;
                // Row 0 gets null. The file holders test the position before they touch fileInfo.
                if (position == 0) {
                    fileInfo = null;
                } else {
                    // Shift for the parent row: adapter position 2 reads files.get(1).
                    index--;
                    fileInfo = files.get(index);
                }
                holder.bindView(fileInfo, position);
            }
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One type per mode means RecyclerView reuses holders only within that mode's type.
        return itemViewType;
    }

    /**
     * Switches to group mode and shows array itself. A null array instead empties whatever list is
     * currently held.
     */
    public void setGroups(ArrayList<FeedGroupInfo> array) {
        itemViewType = TYPE_GROUP;
        if (array != null) {
            feedGroups = array;
        } else {
            feedGroups.clear();
        }
    }

    /**
     * Same contract as setGroups: the list reference is kept, and null clears the list currently
     * held.
     */
    public void setRooms(List<RoomItem> rooms) {
        itemViewType = TYPE_ROOM;
        if (rooms != null) {
            this.rooms = rooms;
        } else {
            this.rooms.clear();
        }
    }

    /**
     * Group-file mode: the shown rows gain a parent row at position 0.
     */
    public void setGroupFiles(ArrayList<FileInfo> array) {
        itemViewType = TYPE_GROUPFILE;
        setOrClearFiles(array);
    }

    public void setRoomFiles(ArrayList<FileInfo> array) {
        itemViewType = TYPE_ROOMFILE;
        setOrClearFiles(array);
    }

    /**
     * Stash mode shows the files with no parent row, so adapter positions equal list indexes.
     */
    public void setStashFiles(ArrayList<FileInfo> array) {
        itemViewType = TYPE_STASH;
        setOrClearFiles(array);
    }

    /**
     * Shared by the three file modes. A non-null list replaces the reference. Null clears the list
     * currently held, which may be a list a caller passed earlier.
     */
    private void setOrClearFiles(ArrayList<FileInfo> array) {
        if (array != null) {
            files = array;
        } else {
            files.clear();
        }
    }

    /**
     * Appends in place to the current list and leaves the mode alone. A null or empty input is
     * ignored.
     */
    public void addFiles(ArrayList<FileInfo> array) {
        if (array != null && !array.isEmpty()) {
            this.files.addAll(array);
        }
    }

    public int getCurrentViewType() {
        return itemViewType;
    }

    public boolean isGroupFile() {
        return itemViewType == TYPE_GROUPFILE;
    }

    public FeedGroupInfo getGroup(int position) {
        return feedGroups.get(position);
    }

    /**
     * position indexes rooms directly, since room mode has no parent row.
     */
    public RoomInfo getRoom(int position) {
        return rooms.get(position).getRoomInfo();
    }

    /**
     * Returns the live list, so a caller's changes alter what the adapter shows.
     */
    public ArrayList<FileInfo> getFiles() {
        return files;
    }

    public void setGridMode() {
        gridMode = true;
    }

    public void setListMode() {
        gridMode = false;
    }

    public boolean isGridMode() {
        return gridMode;
    }

    /**
     * Leaving select mode drops every selection, so entering it again starts empty.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selectedFiles.clear();
        }
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Toggles one file: a second call with the same file removes it. position indexes files as
     * held, with no shift for the parent row. An index outside the list throws
     * IndexOutOfBoundsException, and null entries are ignored.
     */
    public void selectFile(int position) {
        FileInfo fi = files.get(position);
        if (fi != null) {
            if (selectedFiles.contains(fi)) {
                selectedFiles.remove(fi);
            } else {
                selectedFiles.add(fi);
            }
        }
    }

    public ArrayList<FileInfo> getSelectedFiles() {
        // A new list in selection order, so callers can change it without touching the selection.
        return new ArrayList<FileInfo>(selectedFiles);
    }

    public int getSelectedFileCount() {
        return selectedFiles.size();
    }

    public void refresh() {
        // Rebinds every row; this is the only notification the adapter sends.
        notifyDataSetChanged();
    }

    public boolean isScrollListenerEnabled() {
        // False only in group and room modes. It is true in every file mode and also in
        // TYPE_NOT_SET.
        return itemViewType != TYPE_GROUP && itemViewType != TYPE_ROOM;
    }

    /**
     * Feed group row: shows the group's thumbnail and name, and reports clicks by position.
     */
    class HistoryGroupViewHolder extends BaseViewHolder<FeedGroupInfo> {
        @BindView(R.id.feed_group_item_cover_image_view)
        JRCircleImageView image;

        @BindView(R.id.feed_group_item_name_text_view)
        TextView name;

        public HistoryGroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(FeedGroupInfo group, final int position) {
            image.setImageUrl(group.getThumbNailUrl(), R.drawable.cover_01);
            name.setText(group.groupname);

            // The listener field is read at click time, so a listener set after binding still gets
            // clicks. position is fixed when the row is bound.
            itemView.setOnClickListener(v -> {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(TeamFileAdapter.this, position);
                }
            });
        }
    }

    class HistoryRoomViewHolder extends BaseViewHolder<RoomItem> {
        @BindView(R.id.chat_room_history_profile_image_view)
        JRCircleImageView image;

        @BindView(R.id.chat_room_history_title_text_view)
        TextView name;

        @BindView(R.id.chat_room_history_time_text_view)
        TextView time;

        public HistoryRoomViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Room row: dims exited rooms, shows a profile thumbnail only for personal rooms, falls
         * back to a fixed string when the name is empty, and shows the creation date.
         */
        @Override
        public void bindView(RoomItem item, final int position) {
            //Grab RoomInfo
            RoomInfo room = item.getRoomInfo();

            //If room is exited dim the row
            if (room.isExitedRoom()) {
                // Both branches set alpha, because a recycled holder may still carry the dim from
                // an earlier room.
                image.getRootView().setAlpha(0.5f);
            } else {
                image.getRootView().setAlpha(1.0f);
            }

            if (room.isPersonalRoom()) {
                //setting the profile thumbnail for personal rooms
                image.setImageUrl(UrlUtil.getProfileThumbUrl(room.profile, 400), R.drawable.colleague_thumb_default);
            } else {
                //setting the group profile thumbnail for other rooms
                image.setImageResource(R.drawable.colleague_thumb_group);
            }

            // TextUtils.isEmpty treats both null and "" as empty.
            if(!TextUtils.isEmpty(item.getRoomName())) {
                name.setText(item.getRoomName());
            } else {
                name.setText(itemView.getContext().getString(R.string.room_other_user_not_exist));
            }


            // created holds seconds. Multiplying by 1000L does the product in long, so 3,000,000
            // seconds becomes 3,000,000,000 ms without crossing int's limit of about 2.1 billion.
            time.setText(TimeUtil.INSTANCE.getDateString(new Date(room.created * 1000L), false));

            itemView.setOnClickListener(v -> {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(TeamFileAdapter.this, position);
                }
            });
        }
    }

    /**
     * List row for a file, or for the parent row. The date format and the link icon are built once
     * per holder and reused on every bind.
     */
    class HistoryFileViewHolder extends BaseViewHolder<FileInfo> {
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

        @BindView(R.id.file_item_username_text_view)
        TextView userNameTextView;

        @BindView(R.id.file_item_time_text_view)
        TextView timeTextView;

        @BindView(R.id.file_item_size_text_view)
        TextView sizeTextView;

        @BindView(R.id.file_item_check_box)
        ImageView checkBox;

        Drawable sharedIcon;

        private Context context;
        private SimpleDateFormat nationDateFormat;

        public HistoryFileViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            nationDateFormat = new SimpleDateFormat(context.getString(R.string.nation_date_format), Locale.getDefault());
            sharedIcon = AppCompatResources.getDrawable(context, R.drawable.ic_link);
        }

        @Override
        public void bindView(FileInfo fileInfo, final int position) {
            // Cancels any Glide load still targeting this recycled icon, so an earlier file's
            // thumbnail does not arrive over this row.
            GlideApp.with(context).clear(iconImageView);

            // hide checkbox and selection background
            checkBox.setVisibility(View.GONE);
            selected.setVisibility(View.GONE);

            // Reset on every bind, because bindGroupOrRoomFileInfo dims unavailable files to 0.5.
            itemView.setAlpha(1.0f);
            // Row 0 is the parent row only in the group-file and room-file modes, and only here is
            // fileInfo null. In stash mode, row 0 is an ordinary file.
            if (position == 0 && itemViewType != TYPE_STASH) {
                // go to parent node
                iconImageView.setImageResource(R.drawable.colleague_high);
                String filterTitle = getParentByItemViewType();
                // go_to_parent_node is a format string that takes the title from
                // getParentByItemViewType.
                fileNameTextView.setText(String.format(context.getString(R.string.go_to_parent_node), filterTitle));

                informationContainer.setVisibility(View.GONE);
                overlayImageView.setVisibility(View.GONE);
            } else {
                final String originName = fileInfo.name;
                fileNameTextView.setText(originName);
                informationContainer.setVisibility(View.VISIBLE);

                // A thumbnail is used when it is valid and the file is available. In stash mode it
                // is used whenever one exists, even for an unavailable file.
                boolean isValidThumbnail = fileInfo.isThumbnailValid() && !fileInfo.isUnavailable();
                boolean isStashModeAndThumbnailNotNull = itemViewType == TYPE_STASH && fileInfo.thumbnail != null;

                if (isStashModeAndThumbnailNotNull || isValidThumbnail) {
                    // The list row passes 150 to getPath; the grid tile calls getPath() with no
                    // argument.
                    Glide.with(context).asBitmap()
                            .load(fileInfo.thumbnail.getPath(150))
                            .centerCrop()
                            .into(iconImageView);
                } else {
                    // Without a thumbnail, the icon is chosen from the file name.
                    iconImageView.setImageResource(Utility.getFileIconRes(context, originName));
                }

                if (fileInfo.isVideo()) {
                    overlayImageView.setVisibility(View.VISIBLE);
                } else {
                    overlayImageView.setVisibility(View.GONE);
                }

                // Outside select mode, the check box and highlight stay hidden from the reset
                // above.
                if (selectMode) {
                    checkBox.setVisibility(View.VISIBLE);
                    if (selectedFiles.contains(fileInfo)) {
                        checkBox.setImageResource(R.drawable.check_on);
                        selected.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setImageResource(R.drawable.check_off);
                    }
                }

                // Cleared so that a link icon from an earlier stash file does not stay;
                // bindStashFileInfo may set it again.
                fileNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // The meta lines differ by mode. This split comes last, so it may replace the icon
                // set above.
                if (itemViewType == TYPE_STASH) {
                    bindStashFileInfo(fileInfo);
                } else {
                    bindGroupOrRoomFileInfo(fileInfo);
                }
            }

            // Fires for the parent row too. In the group-file and room-file modes, the listener
            // must treat position 0 as the parent row.
            itemView.setOnClickListener(v -> {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(TeamFileAdapter.this, position);
                }
            });

            itemView.setOnLongClickListener(v -> {
                // The long click is always consumed. For the parent row, no listener is called.
                boolean isParentItem = (itemViewType != TYPE_STASH && position == 0);
                if (onRecyclerItemLongClickListener != null && !isParentItem) {
                    onRecyclerItemLongClickListener.onItemLongClick(TeamFileAdapter.this, position);
                }
                return true;
            });
        }

        /**
         * Title used in the parent row's text. Any other mode gets the literal "Unknown".
         */
        private String getParentByItemViewType() {
            if (itemViewType == TYPE_GROUPFILE) {
                return context.getString(R.string.board);

            } else if (itemViewType == TYPE_ROOMFILE) {
                return context.getString(R.string.title_chat);
            }

            return "Unknown";
        }

        private String getCreatedString(FileInfo fileInfo) {
            // Builds where isNH() is true format the created seconds with nation_date_format in
            // the default locale; other builds let FileInfo format the value.
            if (BuildConfigUtil.Company.isNH()) {
                Date createdDate = new Date(fileInfo.created * 1000L);
                return nationDateFormat.format(createdDate);
            } else {
                return fileInfo.createdString(context.getResources());
            }
        }

        private String getConnector() {
            // Prefix put before time and size so the three meta views read as one line, e.g. " | "
            // followed by the size.
            return BuildConfigUtil.Company.isNH() ? " " : " | ";
        }

        private void bindGroupOrRoomFileInfo(FileInfo fileInfo) {
            // Unavailable file: half alpha, and a placeholder icon that replaces the one bindView
            // chose. No uploader is shown, the time has no connector, and the size is empty.
            if (fileInfo.isUnavailable()) {
                itemView.setAlpha(0.5f);
                if (fileInfo.isImage() || fileInfo.isVideo()) {
                    iconImageView.setImageResource(R.drawable.img_none);
                } else {
                    iconImageView.setImageResource(R.drawable.file_none);
                }

                userNameTextView.setVisibility(View.GONE);
                timeTextView.setText(getCreatedString(fileInfo));
                sizeTextView.setText("");
            } else {
                userNameTextView.setVisibility(View.VISIBLE);
                userNameTextView.setText(fileInfo.userName);

                String connector = getConnector();
                timeTextView.setText(connector + getCreatedString(fileInfo));
                sizeTextView.setText(connector + fileInfo.sizeString());
            }
        }

        private void bindStashFileInfo(FileInfo fileInfo) {
            // Stash rows never show an uploader name.
            userNameTextView.setVisibility(View.GONE);
            String connector = getConnector();
            timeTextView.setText(connector + getCreatedString(fileInfo));
            sizeTextView.setText(connector + fileInfo.sizeString());

            // The link icon marks a file counted in any chat, feed or note. For example, counts 0,
            // 2 and 0 sum to 2, so the icon is shown.
            if ((fileInfo.chatCount + fileInfo.feedCount + fileInfo.noteCount) > 0) {
                fileNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, sharedIcon, null);
            } else {
                fileNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Grid tile for a file or the parent row. Unlike the list row, it has no highlight view, and
     * it shows a folder icon for directories.
     */
    class HistoryFileGridViewHolder extends BaseViewHolder<FileInfo> {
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

        public HistoryFileGridViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public void bindView(FileInfo fileInfo, final int position) {
            // Cancels a pending thumbnail load left from the tile's earlier file.
            GlideApp.with(context).clear(thumbnailImageView);

            // hide checkbox
            checkBox.setVisibility(View.GONE);
            itemView.setAlpha(1.0f);

            // Parent tile: gray background and the up icon only, with no thumbnail, name or
            // overlay.
            if (position == 0 && itemViewType != TYPE_STASH) {
                // go to parent node
                container.setBackgroundColor(Compat.getColor(context.getResources(), R.color._E8E8E8));
                thumbnailImageView.setVisibility(View.GONE);
                iconImageView.setVisibility(View.VISIBLE);
                iconImageView.setImageResource(R.drawable.colleague_high);
                fileNameTextView.setVisibility(View.GONE);
                overlayImageView.setVisibility(View.GONE);

            } else {
                // 0 removes any background, which undoes a parent tile's gray on a recycled
                // holder. The thumbnail and icon visibility is reset before one of them is chosen.
                container.setBackgroundResource(0);
                thumbnailImageView.setVisibility(View.GONE);
                iconImageView.setVisibility(View.VISIBLE);
                fileNameTextView.setVisibility(View.VISIBLE);
                final String fileName = fileInfo.name;
                fileNameTextView.setText(fileName);

                boolean isValidForThumbnail = fileInfo.isThumbnailValid() && !fileInfo.isUnavailable();
                boolean isStashModeAndThumbnailNotNull = itemViewType == TYPE_STASH && fileInfo.thumbnail != null;

                // Directories always get the folder icon, even when a thumbnail exists.
                if (fileInfo.isDirectory()) {
                    iconImageView.setImageResource(R.drawable.icon_file_folder);
                } else if (isStashModeAndThumbnailNotNull || isValidForThumbnail) {
                    iconImageView.setVisibility(View.GONE);
                    thumbnailImageView.setVisibility(View.VISIBLE);
                    Glide.with(context).asBitmap()
                            .load(fileInfo.thumbnail.getPath())
                            .centerCrop()
                            .into(thumbnailImageView);
                } else {
                    iconImageView.setImageResource(Utility.getFileIconRes(context, fileName));
                }

                if (fileInfo.isVideo()) {
                    overlayImageView.setVisibility(View.VISIBLE);
                } else {
                    overlayImageView.setVisibility(View.GONE);
                }

                if (selectMode) {
                    checkBox.setVisibility(View.VISIBLE);
                    if (selectedFiles.contains(fileInfo)) {
                        checkBox.setImageResource(R.drawable.check_on);
                    } else {
                        checkBox.setImageResource(R.drawable.check_off);
                    }
                }

                // Checked after the icon choice, so the placeholder replaces the file or folder
                // icon. Stash tiles are never dimmed here.
                if (fileInfo.isUnavailable() && itemViewType != TYPE_STASH) {
                    itemView.setAlpha(0.5f);

                    if (fileInfo.isImage() || fileInfo.isVideo()) {
                        iconImageView.setImageResource(R.drawable.img_none);
                    } else {
                        iconImageView.setImageResource(R.drawable.file_none);
                    }
                }
            }

            itemView.setOnClickListener(v -> {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(TeamFileAdapter.this, position);
                }
            });

            itemView.setOnLongClickListener(v -> {
                // Same rule as the list row: the parent tile's long click is consumed without
                // calling the listener.
                boolean isParentItem = (itemViewType != TYPE_STASH && position == 0);
                if (onRecyclerItemLongClickListener != null && !isParentItem) {
                    onRecyclerItemLongClickListener.onItemLongClick(TeamFileAdapter.this, position);
                }
                return true;
            });
        }
    }

    abstract class BaseViewHolder<ITEM> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(ITEM item, int position);
    }

    /**
     * Sets the mode without swapping lists. A file mode reuses the current files list as it is,
     * and nothing is notified.
     */
    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * Removes the first equal entry without notifying. A selected file stays in selectedFiles.
     */
    public void removeFileItem(FileInfo fileInfo) {
        files.remove(fileInfo);
    }
}
