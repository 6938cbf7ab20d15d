/*
 * Models one drive entry (a file, a folder or a virtual root) that is filled from JSON by
 * LoganSquare, from a database Cursor or from a Parcel, and is passed between screens as a
 * Parcelable. The type string decides what kind of entry it is. The location string decides
 * whether it sits in the cloud drive, the stash or the trash, and an empty id marks the root of
 * that location. The mutating setters and copies stamp timestamps in whole seconds, and the
 * display helpers turn those seconds, the type and the deletion state into text, Glide requests or
 * icon resources.
 */
package com.peltavex.teamup.data.model;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peltavex.teamup.R;
import com.peltavex.teamup.util.TimeFormatter;
import com.peltavex.teamup.util.Utility;

import java.util.List;

@JsonObject
public class FileInfo implements Parcelable, Cloneable {
    /**
     * Sentinel id: isExpired compares id against this exact string, and an expired entry also
     * counts as unavailable.
     */
    public static final String EXPIRED_FILE_ID = "AA";

    /**
     * LOCATION_CLOUD and FILE_TYPE_NORMAL hold the same text but are compared against different
     * fields (location versus type), so they never clash.
     */
    public static final String LOCATION_CLOUD = "normal";
    public static final String LOCATION_STASH = "stash";
    public static final String LOCATION_TRASH = "trash";

    public static final String FILE_TYPE_NORMAL = "normal";
    public static final String FILE_TYPE_PHOTO = "image";
    public static final String FILE_TYPE_VIDEO = "video";
    public static final String FILE_TYPE_AUDIO = "audio";
    public static final String FILE_TYPE_FOLDER = "folder";
    public static final String FILE_MULTIPLE = "multiple";

    public static final int TYPE_FILE = 1;
    public static final int TYPE_MEDIA = 2;

    /**
     * Three-way result of getDrmState, derived from the nullable isDrm flag.
     */
    public enum DrmState {
        NOT_CHECKED,
        APPLIED,
        NOT_APPLIED
    }

    @JsonField(name = "id") public String id;
    /**
     * Zero here is what isDeleted treats as a deleted entry.
     */
    @JsonField(name = "owner") public long owner;
    @JsonField(name = "type") public String type;
    @JsonField(name = "name") public String name = "";
    @JsonField(name = "size") public long size;
    @JsonField(name = "msg") public long msg;
    @JsonField(name = "created") public long created;
    @JsonField(name = "modified") public long modified;
    /**
     * Defaults to the cloud drive, so a newly built entry counts as a cloud file until JSON, a
     * parcel or a setter changes it.
     */
    @JsonField(name = "location") public String location = LOCATION_CLOUD;
    @JsonField(name = "folder") public Folder folder;
    @JsonField(name = "thumbnail") public ThumbnailInfo thumbnail;
    @JsonField(name = "feedcount") public int feedCount = 0;
    @JsonField(name = "chatcount") public int chatCount = 0;
    @JsonField(name = "notecount") public int noteCount = 0;
    @JsonField(name = "uploadFileName") public String uploadFileName;
    @JsonField(name = "uploadFileMimeType") public String uploadFileMimeType;
    @JsonField(name = "uploadFilePath") public String uploadFilePath;
    @JsonField(name = "room") public long room;
    /**
     * Boxed so that null can mean "not yet checked", which getDrmState reports as NOT_CHECKED.
     */
    @JsonField(name = "isDrm") public Boolean isDrm = null;

    @JsonField(name = "feed") public long feed;
    @JsonField(name = "parent") public long parentReplyIndex;
    @JsonField(name = "reply") public long replyIndex;
    /**
     * These fields have no JsonField annotation, so JSON parsing leaves them at their defaults;
     * all of them except parent travel through the Parcel.
     */
    public String userName;
    public String profile = "";
    public long team;
    public long noteIndex;

    /**
     * Neither serialized to JSON nor parceled; copy() carries the reference over, but the parcel
     * constructor leaves it null.
     */
    public FileInfo parent;

    public FileInfo() {
        /* empty */
    }

    /**
     * Reads only four columns; owner is taken from the is_deleted column, so isDeleted() is true
     * exactly when that column holds 0.
     */
    public FileInfo(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"));
        feed = cursor.getLong(cursor.getColumnIndex("feed_index"));
        type = cursor.getString(cursor.getColumnIndex("file_type_media"));
        owner = cursor.getLong(cursor.getColumnIndex("is_deleted"));
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a field added on one side
     * has to go at the same position on the other, or every later value shifts.
     */
    protected FileInfo(Parcel in) {
        id = in.readString();
        owner = in.readLong();
        type = in.readString();
        name = in.readString();
        size = in.readLong();
        msg = in.readLong();
        created = in.readLong();
        modified = in.readLong();
        location = in.readString();
        folder = in.readParcelable(Folder.class.getClassLoader());
        thumbnail = in.readParcelable(ThumbnailInfo.class.getClassLoader());
        uploadFileName = in.readString();
        uploadFileMimeType = in.readString();
        uploadFilePath = in.readString();
        room = in.readLong();
        profile = in.readString();
        team = in.readLong();
        feed = in.readLong();
        userName = in.readString();
        replyIndex =in.readLong();
        parentReplyIndex =in.readLong();
        noteIndex = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor; fields not written here, such as the counts,
        // isDrm and parent, come back with their initial values after unparceling.
        dest.writeString(id);
        dest.writeLong(owner);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(msg);
        dest.writeLong(created);
        dest.writeLong(modified);
        dest.writeString(location);
        dest.writeParcelable(folder, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeString(uploadFileName);
        dest.writeString(uploadFileMimeType);
        dest.writeString(uploadFilePath);
        dest.writeLong(room);
        dest.writeString(profile);
        dest.writeLong(team);
        dest.writeLong(feed);
        dest.writeString(userName);
        dest.writeLong(replyIndex);
        dest.writeLong(parentReplyIndex);
        dest.writeLong(noteIndex);
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    /**
     * Placeholder for a local file about to be uploaded: only the path and team are set, so id and
     * type stay null and isRoot() reports true.
     */
    public static FileInfo uploadFile(String path, long team) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.uploadFilePath = path;
        fileInfo.team = team;
        return fileInfo;
    }

    public static FileInfo newFolder(String id, String name, long team) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.id = id;
        fileInfo.name = name;
        fileInfo.team = team;
        // Timestamps in this class are whole seconds, hence the division by 1000; modifiedString
        // and createdString multiply back.
        fileInfo.created = fileInfo.modified = System.currentTimeMillis() / 1000;
        fileInfo.type = FILE_TYPE_FOLDER;
        return fileInfo;
    }

    /**
     * Roots are virtual entries: the empty id together with the location picks which of the three
     * trees this is, and the name comes from a string resource.
     */
    public static FileInfo cloudRoot(Context ctx, long team) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.id = "";
        fileInfo.location = LOCATION_CLOUD;
        fileInfo.name = ctx.getString(R.string.my_drive);
        fileInfo.team = team;
        return fileInfo;
    }

    public static FileInfo stashRoot(Context ctx, long team) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.id = "";
        fileInfo.location = LOCATION_STASH;
        fileInfo.name = ctx.getString(R.string.stash);
        fileInfo.team = team;
        return fileInfo;
    }

    public static FileInfo trashRoot(Context ctx, long team) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.id = "";
        fileInfo.location = LOCATION_TRASH;
        fileInfo.name = ctx.getString(R.string.trashcan);
        fileInfo.team = team;
        return fileInfo;
    }

    public boolean isRoot() {
        return TextUtils.isEmpty(id);
    }

    /**
     * Null or empty input does nothing; otherwise every entry is changed in place to the given
     * room.
     */
    public static void injectRoomSequence(List<FileInfo> files, long room) {
        if (files == null || files.isEmpty()) {
            return;
        }
        for (FileInfo file : files) {
            file.room = room;
        }
    }

    public boolean isUnavailable() {
        return isDeleted() || isExpired();
    }

    public boolean isDeleted() {
        return this.owner == 0;
    }

    /**
     * Returns false instead of throwing when type is null; the other type checks follow the same
     * pattern.
     */
    public boolean isDirectory() {
        if (this.type == null) {
            return false;
        }
        return this.type.equals(FILE_TYPE_FOLDER);
    }

    public boolean isNull() {
        return this.type == null;
    }

    public boolean isNormal() {
        if (this.type == null) {
            return false;
        }
        return this.type.equals(FILE_TYPE_NORMAL);
    }

    public boolean isImage() {
        if (this.type == null) {
            return false;
        }
        return this.type.equals(FILE_TYPE_PHOTO);
    }

    public boolean isVideo() {
        if (this.type == null) {
            return false;
        }
        return this.type.equals(FILE_TYPE_VIDEO);
    }

    public boolean isAudio() {
        if (this.type == null) {
            return false;
        }
        return this.type.equals(FILE_TYPE_AUDIO);
    }

    /**
     * A thumbnail object alone is not enough: the entry must also be an image or a video.
     */
    public boolean isThumbnailValid() {
        return thumbnail != null && (isImage() || isVideo());
    }

    public boolean isExpired() {
        if (id == null) {
            return false;
        }
        return id.equals(EXPIRED_FILE_ID);
    }

    /**
     * Moving to the trash clears folder, so getFolderName falls back to the trash label.
     */
    public void setDeleted() {
        location = LOCATION_TRASH;
        modified = System.currentTimeMillis() / 1000;
        folder = null;
    }

    /**
     * Clearing folder puts the restored entry at the top of the cloud drive rather than back in
     * its former folder.
     */
    public void setRestored() {
        location = LOCATION_CLOUD;
        modified = System.currentTimeMillis() / 1000;
        folder = null;
    }

    /**
     * Overwrites team with teamId as well as the name.
     */
    public void setRenamed(long teamId, String name) {
        this.team = teamId;
        this.name = name;
        modified = System.currentTimeMillis() / 1000;
    }

    /**
     * A null target means the cloud root; only the target's id and name go into a new Folder, and
     * the entry becomes a cloud file even if it was in the stash or the trash.
     */
    public void setMoved(FileInfo toFolder) {
        folder = toFolder == null ? null : new Folder(toFolder.id, toFolder.name);
        location = LOCATION_CLOUD;
        modified = System.currentTimeMillis() / 1000;
    }

    /**
     * Shallow clone, so thumbnail and the other object fields stay shared with this entry; id and
     * folder are replaced and both timestamps reset to now.
     */
    public FileInfo copyFile(String id, FileInfo toFolder) throws CloneNotSupportedException {
        FileInfo file = clone();
        file.id = id;
        file.folder = toFolder == null ? null : new Folder(toFolder.id, toFolder.name);
        file.created = file.modified = System.currentTimeMillis() / 1000;
        return file;
    }

    /**
     * Identity is the id plus the first context key that is non-zero on both sides, tried in the
     * order feed, msg, team, noteIndex. Example: A{id=x, feed=5, team=2} and B{id=x, feed=0,
     * team=2} skip feed because B's is 0, then match on team. If no key is non-zero on both sides,
     * the result is false even for equal ids.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        } else if (obj == this) {
            return true;
        } else if (obj instanceof FileInfo) {
            FileInfo file = ((FileInfo) obj);
            if (file.feed != 0 && feed != 0) {
                return file.id.equals(id) && file.feed == feed;
            } else if (file.msg != 0 && msg != 0) {
                return file.id.equals(id) && file.msg == msg;
            } else if (file.team != 0 && team != 0) {
                return file.id.equals(id) && file.team == team;
            } else if (file.noteIndex != 0 && noteIndex != 0) {
                return file.id.equals(id) && file.noteIndex == noteIndex;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only id is shared by all entries that equals treats as equal.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Teams must match first; after that, equal means both are cloud roots, both are cloud files
     * with the same id, or both are trash roots. Stash entries never count as the same folder
     * here.
     */
    public boolean equalFolder(FileInfo folder) {
        if (folder != null && team == folder.team) {
            return (this.isCloudRoot() && folder.isCloudRoot()) ||
                    (this.isCloudFile() && folder.isCloudFile() && this.id.equals(folder.id)) ||
                    (this.isTrashRoot() && folder.isTrashRoot());
        } else {
            return false;
        }
    }

    public boolean isCloudFile() {
        return location.equals(LOCATION_CLOUD);
    }

    public boolean isStashFile() {
        return location.equals(LOCATION_STASH);
    }

    public boolean isTrashFile() {
        return location.equals(LOCATION_TRASH);
    }

    /**
     * Roots differ from ordinary entries only by their empty id, so location alone tells the three
     * roots apart.
     */
    public boolean isCloudRoot() {
        return TextUtils.isEmpty(this.id) && isCloudFile();
    }

    public boolean isStashRoot() {
        return TextUtils.isEmpty(this.id) && isStashFile();
    }

    public boolean isTrashRoot() {
        return TextUtils.isEmpty(this.id) && isTrashFile();
    }

    public DrmState getDrmState() {
        if (isDrm == null) {
            return DrmState.NOT_CHECKED;
        } else {
            return isDrm ? DrmState.APPLIED : DrmState.NOT_APPLIED;
        }
    }

    /**
     * A concrete folder's own name wins; otherwise the location's label is used, and an unknown
     * location yields an empty string.
     */
    public String getFolderName(Context context) {
        if (this.folder != null) {
            return this.folder.getName();
        }
        switch (location) {
            case LOCATION_CLOUD:
                return context.getString(R.string.my_drive);
            case LOCATION_STASH:
                return context.getString(R.string.stash);
            case LOCATION_TRASH:
                return context.getString(R.string.trashcan);
            default:
                return "";
        }
    }

    /**
     * Images and videos load the server thumbnail for the requested size, or the local upload path
     * when no thumbnail exists yet, and both are center-cropped. Any other type loads the icon
     * resource chosen from the file name.
     */
    public RequestBuilder<Drawable> thumbnailRequest(Context context, int size) {
        if (isImage() || isVideo()) {
            if (thumbnail != null) {
                return Glide.with(context)
                        .load(thumbnail.getPath(size))
                        .centerCrop();
            } else {
                return Glide.with(context)
                        .load(uploadFilePath)
                        .centerCrop();
            }
        }
        return Glide.with(context).load(Utility.getFileIconRes(context, name));
    }

    /**
     * Live entries get an icon chosen from the file name; deleted entries (owner 0) get a
     * placeholder, the picture one for images and videos.
     */
    public int drawableIdByExtension(Context context) {
        if (!isDeleted()) {
            return Utility.getFileIconRes(context, name);
        }
        if (isImage() || isVideo()) {
            return R.drawable.img_none;
        }
        return R.drawable.file_none;
    }

    /**
     * Converts stored seconds to the milliseconds TimeFormatter receives, for example 90 becomes
     * 90000; 0 means unknown and yields an empty string.
     */
    public String modifiedString(Resources resources) {
        return modified == 0 ? "" : TimeFormatter.format(resources, modified * 1000);
    }

    public String createdString(Resources resources) {
        return created == 0 ? "" : TimeFormatter.format(resources, created * 1000);
    }

    /**
     * Folders yield an empty string, which infoString uses to drop the separator.
     */
    public String sizeString() {
        if (type.equalsIgnoreCase(FILE_TYPE_FOLDER)) {
            return "";
        }
        return Utility.makeFileSize(size);
    }

    /**
     * Stash entries show their creation time and the others their modification time. Example: a
     * folder gives just the time text, while a file gives the time, then " | ", then the size.
     */
    public String infoString(Resources resources) {
        String modifiedString = isStashFile() ? createdString(resources) : modifiedString(resources);
        String sizeString = sizeString();
        if (sizeString.isEmpty()) {
            return modifiedString;
        } else {
            return modifiedString + " | " + sizeString;
        }
    }

    /**
     * Prefixes the feed number with '#', so feed 12 gives "#12".
     */
    public String feedIndex() {
        return "#" + feed;
    }

    /**
     * Object.clone copies fields one by one, so nested objects such as folder and thumbnail are
     * shared, not duplicated.
     */
    @Override
    public FileInfo clone() throws CloneNotSupportedException {
        return (FileInfo) super.clone();
    }

    //복사
    public FileInfo copy(String fileId) {
        // Unlike clone, copies only the listed fields: the upload fields, isDrm and the counts
        // start at their defaults, while folder, thumbnail and parent are shared references.
        FileInfo fileInfo = new FileInfo();
        fileInfo.id = fileId;
        fileInfo.owner = owner;
        fileInfo.type = type;
        fileInfo.name = name;
        fileInfo.size = size;
        fileInfo.msg = msg;
        fileInfo.created = created;
        fileInfo.modified = modified;
        fileInfo.location = location;
        fileInfo.folder = folder;
        fileInfo.thumbnail = thumbnail;
        fileInfo.feed = feed;
        fileInfo.room = room;
        fileInfo.replyIndex = replyIndex;
        fileInfo.parentReplyIndex = parentReplyIndex;
        fileInfo.profile = profile;
        fileInfo.team = team;
        fileInfo.userName = userName;
        fileInfo.parent = parent;
        fileInfo.noteIndex = noteIndex;
        return fileInfo;
    }
}
