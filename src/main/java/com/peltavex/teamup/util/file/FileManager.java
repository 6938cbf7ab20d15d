/*
 * Opens and shares files and content URIs through the system chooser, and deletes single
 * documents. The one instance is built when the class loads, and its private constructor stores
 * the context from TeamUPApplication.getContext() in a static field that every method then uses.
 * Every chooser gets FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started
 * from a context that is not an Activity. openFileFromUri, openFileFromUriIntent and
 * shareFileFromUri all route through openChooserFromUriIntent, which attaches the URI according to
 * the action string. openFile first works out a MIME type from the file extension and turns the
 * File into a URI through Compat.
 */
package com.peltavex.teamup.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.util.Compat;
import com.peltavex.teamup.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileManager {
	private static Context mContext;
	private static FileManager instance = new FileManager();

	private FileManager() {
		mContext = TeamUPApplication.getContext();
	}

	public static FileManager getInstance() {
		return instance;
	}

	public void openFileFromUri(Uri uri, String mimeType) {
		openChooserFromUri(uri, mimeType, Intent.ACTION_VIEW);
	}

	public Intent openFileFromUriIntent(Uri uri, String mimeType) {
		return openChooserFromUriIntent(uri, mimeType, Intent.ACTION_VIEW);
	}

	public void shareFileFromUri(Uri uri, String mimeType) {
		openChooserFromUri(uri, mimeType, Intent.ACTION_SEND);
	}

	/**
	 * A null DocumentFile or a missing document is skipped silently, and the boolean result of
	 * delete is ignored, so callers cannot tell whether anything was removed.
	 */
	public void deleteFileFromUri(Uri uri) {
		DocumentFile file = DocumentFile.fromSingleUri(mContext, uri);
		if(file != null && file.exists()) {
			file.delete();
		}
	}

	public void shareFilesFromUris(List<Uri> uris) {
		Intent newIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		newIntent.setType("application/*");
		newIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
				new ArrayList<>(uris));
		newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		Intent openIntent = Intent.createChooser(newIntent, mContext.getString(R.string.open_action));
		openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(openIntent);
	}

	private void openChooserFromUri(Uri uri, String mimeType, String type) {
		mContext.startActivity(openChooserFromUriIntent(uri, mimeType, type));
	}

	/**
	 * ACTION_VIEW carries the URI as data with its type, and ACTION_SEND carries it as
	 * EXTRA_STREAM. Any other action gets neither the URI nor the type, only the read-grant flag.
	 * setFlags replaces the inner intent's flags, and addFlags keeps the grant on the chooser.
	 */
	private Intent openChooserFromUriIntent(Uri uri, String mimeType, String type) {
		Intent newIntent = new Intent(type);
		if(type.equals(Intent.ACTION_VIEW)) {
			newIntent.setDataAndType(uri, mimeType);
		} else if(type.equals(Intent.ACTION_SEND)) {
			newIntent.setType(mimeType);
			newIntent.putExtra(Intent.EXTRA_STREAM, uri);
		}
		newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		Intent openIntent = Intent.createChooser(newIntent, mContext.getString(R.string.open_action));
		openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return openIntent;
	}

	public void openFile(File f) {
		try {
			String name = f.getName();
			String extension = Utility.getExtension(name);
			MimeTypeMap mmt = MimeTypeMap.getSingleton();
			String mimeType = mmt.getMimeTypeFromExtension(extension);

			if (mimeType == null) {
				mimeType = "application/*";
			}

			Uri auth_uri = Compat.uriFromFile(mContext, f);

			Intent newIntent = new Intent(Intent.ACTION_VIEW);
			newIntent.setDataAndType(auth_uri, mimeType);
			newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			Intent openIntent = Intent.createChooser(newIntent, mContext.getString(R.string.open_action));
			openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(openIntent);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(mContext, mContext.getString(R.string.cannot_open_file), Toast.LENGTH_SHORT).show();
		}
	}
}
