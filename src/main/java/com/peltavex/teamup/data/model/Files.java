/*
 * Holds a file count and the FileInfo list read from the JSON keys "cnt" and "files".
 */
package com.peltavex.teamup.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class Files {
	@JsonField(name = "cnt") public int count = 0;
	@JsonField public List<FileInfo> files = new ArrayList<>();

	public List<FileInfo> getFiles() {
		return files;
	}

	/**
	 * Throws IndexOutOfBoundsException when the list is empty.
	 */
	public FileInfo firstFile() {
		return files.get(0);
	}
}
