/*
 * Signals that an upload went over the storage quota and gives the user a localized message about
 * it. The optional available size, in bytes, is added to that message as a readable file size only
 * when it is positive.
 */
package com.peltavex.teamup.api.retrofit;

import android.content.Context;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.util.Utility;

public class CloudSizeLimitExceededException extends RuntimeException implements UserMessageException {
    /**
     * Zero means the available size is unknown, so getUserMessage adds no available-size line.
     */
    private final long availableSize;

    public CloudSizeLimitExceededException() {
        super("스토리지 용량 초과");
        availableSize = 0L;
    }

    public CloudSizeLimitExceededException(long availableSize) {
        super("스토리지 용량 초과");
        this.availableSize = availableSize;
    }

    @Override
    public String getUserMessage(Context context) {
        // The build flag picks which of the two quota texts is shown.
        int messageId = BuildConfig.HIDE_CLOUD_FUNTIONS ? R.string.my_capacity_cannot_upload_exceed_size : R.string.drive_cannot_upload_exceed_size;
        String message = context.getString(messageId);
        if (availableSize > 0)
            message += "\n" + context.getString(R.string.available_disk_size, Utility.makeFileSize(availableSize));
        return message;
    }
}
