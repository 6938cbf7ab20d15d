/*
 * Turns File objects into TeamUpFile list entries, each carrying a type, a display name, a
 * deferred image-loading lambda, a modification time and a size. The factory holds a context for
 * string and icon lookups, plus a bitmap transformation that is used only for video thumbnails.
 * create checks for a directory first, then looks at the MIME type guessed from the file name, and
 * otherwise falls back to an icon resource chosen per name.
 */
package com.peltavex.teamup.data.model.factory;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.TeamUpFile;
import com.peltavex.teamup.data.model.TeamUpFileImpl;
import com.peltavex.teamup.util.OverlayPlayImageTransformation;
import com.peltavex.teamup.util.Utility;

import java.io.File;

public class TeamUpFileFactory {

    private Context context;
    /**
     * Applied only to video entries. The one-argument constructor fills it with CenterCrop
     * followed by OverlayPlayImageTransformation, in that order.
     */
    private MultiTransformation<Bitmap> videoTransformation;

    public TeamUpFileFactory(Context context) {
        this(context, new MultiTransformation<>(new CenterCrop(), new OverlayPlayImageTransformation(context)));
    }

    public TeamUpFileFactory(Context context, MultiTransformation<Bitmap> videoTransformation) {
        this.context = context;
        this.videoTransformation = videoTransformation;
    }

    /**
     * The parent-navigation entry has no real file behind it, so its time and size are both zero.
     */
    public TeamUpFile createParent() {
        return new TeamUpFileImpl(TeamUpFile.Type.PARENT, context.getString(R.string.go_to_parent_storage),
                requestManager -> requestManager.load(R.drawable.colleague_high), 0, 0);
    }

    public TeamUpFile create(File file) {
        String fileName = file.getName();
        String filePath = file.getAbsolutePath();
        String mimeType = Utility.mimeTypeFromFileName(fileName);

        // Directories are handled before the MIME checks, so a folder with an image-like name
        // still gets the folder icon and a size of zero.
        if (file.isDirectory()) {
            return new TeamUpFileImpl(TeamUpFile.Type.FOLDER, fileName,
                    requestManager -> requestManager.load(R.drawable.icon_file_folder),
                    file.lastModified(), 0);
        }

        // The file's own path is the thumbnail source. The lambda captures filePath, so the load
        // happens only when the lambda is invoked later with a request manager.
        if (mimeType.startsWith("image")) {
            return new TeamUpFileImpl(TeamUpFile.Type.FILE, fileName,
                    requestManager -> requestManager.load(filePath).centerCrop(),
                    file.lastModified(), file.length());
        }

        if (mimeType.startsWith("video")) {
            return new TeamUpFileImpl(TeamUpFile.Type.FILE, fileName,
                    requestManager -> requestManager.load(filePath).transform(videoTransformation),
                    file.lastModified(), file.length());
        }

        // Files that are neither images nor videos show an icon picked from the name rather than
        // their contents.
        int drawableId = Utility.getFileIconRes(context, fileName);
        return new TeamUpFileImpl(TeamUpFile.Type.FILE, fileName,
                requestManager -> requestManager.load(drawableId),
                file.lastModified(), file.length());
    }
}
