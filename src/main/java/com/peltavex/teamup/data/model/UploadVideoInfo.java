/*
 * Holds a local video's name, path, byte size and MIME type, and exposes them through the
 * UploadFile accessors: uploadPath is the file path, name the file name. Parcelable lets the
 * object pass between Android components, and writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.peltavex.teamup.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltavex.teamup.data.model.file.UploadFile;

/**
 * A local video picked or shared for upload.
 */
public class UploadVideoInfo implements Parcelable, UploadFile {
	public String fileName;
	public String filePath;
	public long fileSize;
	public String mimeType;

	public UploadVideoInfo() {

	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
	 * every later value into the wrong field.
	 */
	protected UploadVideoInfo(Parcel in) {
		fileName = in.readString();
		filePath = in.readString();
		fileSize = in.readLong();
		mimeType = in.readString();
	}

	public static final Creator<UploadVideoInfo> CREATOR = new Creator<UploadVideoInfo>() {
		@Override
		public UploadVideoInfo createFromParcel(Parcel source) {
			return new UploadVideoInfo(source);
		}

		@Override
		public UploadVideoInfo[] newArray(int size) {
			return new UploadVideoInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fileName);
		dest.writeString(filePath);
		dest.writeLong(fileSize);
		dest.writeString(mimeType);
	}

	@Override
	public String uploadPath() {
		return filePath;
	}

	@Override
	public String mimeType() {
		return mimeType;
	}

	@Override
	public long size() {
		return fileSize;
	}

	@Override
	public String name() {
		return fileName;
	}
}
