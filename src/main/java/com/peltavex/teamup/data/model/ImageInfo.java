/*
 * Describes an image picked for upload, passed between Android components as a Parcelable and
 * exposed through the UploadFile methods. fromFile fills the name, MIME type and original path
 * from a File. uploadPath prefers resizedPath once it is set, and size measures whichever path
 * that returns.
 */
package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import com.peltavex.teamup.data.model.file.UploadFile;
import com.peltavex.teamup.util.Utility;

import java.io.File;

public class ImageInfo implements Parcelable, UploadFile {
	public String mimeType = "";
	public String imageName = "";
	public String originPath = "";
	public String resizedPath = "";
	public int id = 0;

	public ImageInfo() {

	}

	public ImageInfo(Parcel in) {
		readFromParcel(in);
	}

	public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
		@Override
		public ImageInfo createFromParcel(Parcel source) {
			return new ImageInfo(source);
		}

		@Override
		public ImageInfo[] newArray(int size) {
			return new ImageInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// readFromParcel must read the fields in exactly this order (name, mime, origin, resized,
		// id), or the values land in the wrong fields.
		dest.writeString(imageName);
		dest.writeString(mimeType);
		dest.writeString(originPath);
		dest.writeString(resizedPath);
		dest.writeInt(id);
	}

	public void readFromParcel(Parcel in) {
		imageName = in.readString();
		mimeType = in.readString();
		originPath = in.readString();
		resizedPath = in.readString();
		id = in.readInt();
	}

	public static ImageInfo fromFile(File f) {
		ImageInfo result = new ImageInfo();
		result.imageName = f.getName();

		String ext = Utility.getExtension(f.getName());
		// getMimeTypeFromExtension returns null for an unknown extension, so mimeType can end up
		// null.
		result.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

		result.originPath = f.getAbsolutePath();

		return result;
	}


	@Override
	public String uploadPath() {
		// An empty resizedPath means no resized copy exists, so the original file is uploaded.
		if (resizedPath.isEmpty()) {
			return originPath;
		}

		return resizedPath;
	}

	@Override
	public String mimeType() {
		return mimeType;
	}

	@Override
	public long size() {
		// File.length returns 0 when the chosen path does not exist.
		return new File(uploadPath()).length();
	}

	@Override
	public String name() {
		return imageName;
	}
}
