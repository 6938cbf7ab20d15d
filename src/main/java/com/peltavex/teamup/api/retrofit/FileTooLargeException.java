/*
 * Raised when an upload is larger than the allowed size. It keeps that limit in bytes, so callers
 * can read it and the user message can show it formatted.
 */
package com.peltavex.teamup.api.retrofit;

import android.content.Context;

import com.peltavex.teamup.R;
import com.peltavex.teamup.util.Utility;

public class FileTooLargeException extends RuntimeException implements UserMessageException {
    private final long limitSize;

    public FileTooLargeException(long limitSize) {
        super("너무 큰 파일 업로드 시도");
        this.limitSize = limitSize;
    }

    public long getLimitSize() {
        return limitSize;
    }

    @Override
    public String getUserMessage(Context context) {
        return context.getString(R.string.cannot_upload_too_large_file, Utility.makeFileSize(limitSize));
    }
}
