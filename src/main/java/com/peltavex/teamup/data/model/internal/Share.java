/*
 * Carries one item shared into the app: text, an image, a video, a file Intent, a list of nested
 * Shares, cloud files, or a chat message with a button. The Builder creates each instance with a
 * type code and the matching payload field, and leaves every other field null. Instances cross
 * process or component boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order. isSupported checks that the payload needed by the current type is
 * present before anyone consumes the share.
 */
package com.peltavex.teamup.data.model.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ImageInfo;
import com.peltavex.teamup.data.model.UploadVideoInfo;

import java.util.ArrayList;

public class Share implements Parcelable {
    /**
     * Marker annotation with no members; the int constants below carry the actual type codes.
     */
    public @interface Type {
    }

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_ETC = 4;
    public static final int TYPE_MULTIPLE = 5;
    public static final int TYPE_CLOUD = 6;
    public static final int TYPE_EMR = 7;

    /**
     * One of the TYPE_ constants; it decides which payload field isSupported inspects.
     */
    private int type;
    private String text;
    private ImageInfo image;
    private UploadVideoInfo video;
    private Intent file;
    private ArrayList<Share> files;
    private ArrayList<FileInfo> cloudFiles;
    private String chatContent;
    private String emrButtonName;
    private String emrButtonUri;

    /**
     * Private, so new instances come only from the Builder or from a Parcel.
     */
    private Share() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.file, flags);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.cloudFiles);
        dest.writeString(this.chatContent);
        dest.writeString(this.emrButtonName);
        dest.writeString(this.emrButtonUri);
    }

    protected Share(Parcel in) {
        this.type = in.readInt();
        this.text = in.readString();
        this.image = in.readParcelable(ImageInfo.class.getClassLoader());
        this.video = in.readParcelable(UploadVideoInfo.class.getClassLoader());
        this.file = in.readParcelable(Intent.class.getClassLoader());
        // Nested shares are rebuilt recursively through this class's own CREATOR. A null list
        // written by writeTypedList comes back as null rather than empty.
        this.files = in.createTypedArrayList(Share.CREATOR);
        this.cloudFiles = in.createTypedArrayList(FileInfo.CREATOR);
        this.chatContent = in.readString();
        this.emrButtonName = in.readString();
        this.emrButtonUri = in.readString();
    }


    public static final Parcelable.Creator<Share> CREATOR = new Parcelable.Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel source) {
            return new Share(source);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public ImageInfo getImage() {
        return image;
    }

    public UploadVideoInfo getVideo() {
        return video;
    }

    public Intent getFile() {
        return file;
    }

    public ArrayList<Share> getFiles() {
        return files;
    }

    public ArrayList<FileInfo> getCloudFiles() {
        return cloudFiles;
    }

    /**
     * Resets to TYPE_ETC with file null, so isSupported returns false afterwards until a new
     * payload is set.
     */
    public void clear() {
        this.type = TYPE_ETC;
        this.text = null;
        this.image = null;
        this.video = null;
        this.file = null;
        this.files = null;
        this.cloudFiles = null;
        this.chatContent = null;
        this.emrButtonName = null;
        this.emrButtonUri = null;
    }

    /**
     * Returns true only when the payload required by the current type is present. For example,
     * TYPE_IMAGE with an ImageInfo whose originPath is "" gives false, and any code outside 0 to 7
     * gives false.
     */
    public boolean isSupported() {
        switch (type) {
            case TYPE_TEXT:
                return text != null;
            case TYPE_IMAGE:
                return image != null && !TextUtils.isEmpty(image.originPath);
            case TYPE_VIDEO:
                return video != null && !TextUtils.isEmpty(video.filePath);
            case TYPE_AUDIO:
            // Audio and generic files both travel as an Intent in the file field, so they share
            // the same presence check.
            case TYPE_ETC:
                return file != null;
            case TYPE_MULTIPLE:
                return files != null;
            case TYPE_CLOUD:
                return cloudFiles != null;
            case TYPE_EMR:
                return chatContent != null && emrButtonName != null && emrButtonUri != null;
            default:
                return false;
        }
    }

    /**
     * Holds no state; each build method makes a fresh Share, so one Builder can be reused for any
     * number of shares.
     */
    public static class Builder {
        public Builder() {
        }

        public Share buildText(String text) {
            Share retValue = new Share();
            retValue.type = TYPE_TEXT;
            retValue.text = text;
            return retValue;
        }

        public Share buildImage(ImageInfo image) {
            Share retValue = new Share();
            retValue.type = TYPE_IMAGE;
            retValue.image = image;
            return retValue;
        }

        public Share buildVideo(UploadVideoInfo video) {
            Share retValue = new Share();
            retValue.type = TYPE_VIDEO;
            retValue.video = video;
            return retValue;
        }

        /**
         * Generic files are tagged TYPE_ETC; isSupported accepts them whenever the Intent is
         * non-null.
         */
        public Share buildFile(Intent file) {
            Share retValue = new Share();
            retValue.type = TYPE_ETC;
            retValue.file = file;
            return retValue;
        }

        public Share buildFiles(ArrayList<Share> files) {
            Share retValue = new Share();
            retValue.type = TYPE_MULTIPLE;
            retValue.files = files;
            return retValue;
        }

        public Share buildCloudFiles(ArrayList<FileInfo> cloudFiles) {
            Share retValue = new Share();
            retValue.type = TYPE_CLOUD;
            retValue.cloudFiles = cloudFiles;
            return retValue;
        }

        public Share buildEmr(String chatContent, String emrButtonName, String emrButtonUri) {
            Share retValue = new Share();
            retValue.type = TYPE_EMR;
            retValue.chatContent = chatContent;
            retValue.emrButtonName = emrButtonName;
            retValue.emrButtonUri = emrButtonUri;
            return retValue;
        }
    }

    public String getChatContent() {
        return chatContent;
    }

    public String getEmrButtonName() {
        return emrButtonName;
    }

    public String getEmrButtonUri() {
        return emrButtonUri;
    }
}
