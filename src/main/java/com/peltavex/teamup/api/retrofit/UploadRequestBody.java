/*
 * Streams a file as an OkHttp request body and reports upload progress in whole percent to a
 * listener on the main thread. create wraps the file in an anonymous subclass whose writeTo opens
 * the file and passes it to writeInputStreamToSink. That method copies the file in 4096-byte
 * chunks and posts a callback whenever the percent rises.
 */
package com.peltavex.teamup.api.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.peltavex.teamup.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadRequestBody extends RequestBody {

    public static UploadRequestBody create(final MediaType contentType, final File file, final UploadCallbacks progressListener) {
        // A null file fails here, before any body is built.
        if (file == null) throw new NullPointerException("content == null");
        return new UploadRequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // The length is read from the file on each call, so it matches the file as it is
                // at write time.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long fileLength = contentLength();
                FileInputStream in = new FileInputStream(file);
                try {
                    writeInputStreamToSink(sink, in, fileLength, progressListener);
                } finally {
                    // Closing in finally releases the file even when the copy throws.
                    in.close();
                }
            }
        };
    }

    private static void writeInputStreamToSink(BufferedSink sink, FileInputStream inputStream, long fileLength, UploadCallbacks progressListener) throws IOException {
        Handler handler = new Handler(Looper.getMainLooper());

        int read;
        final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;
        int lastPercent = 0;

        try {
            while ((read = inputStream.read(buffer)) != -1) {
                uploaded += read;
                // Dividing by one hundredth of the length yields a percent, so for a 1000-byte
                // file with 500 bytes sent, 500 / 10 gives 50.
                final int percent = (int) ((float) uploaded / ((float) fileLength * FLOAT_PERCENT_DIV));
                // Only a rise posts a callback, so chunks within the same percent send nothing.
                if (lastPercent < percent) {
                    lastPercent = percent;

                    final int currentPercent = percent;
                    // update progress on UI thread
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressListener != null) {
                                progressListener.onProgressUpdate(fileLength, currentPercent);
                            }
                        }
                    });

                }
                sink.write(buffer, 0, read);
            }
            inputStream.close();
        } catch (IOException ie) {
            Logger.e("Fail to write input stream to sink", ie.getMessage());
            // The error is logged and then rethrown, so the upload call still fails.
            throw ie;
        }
    }

    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

    }

    public interface UploadCallbacks {
        void onProgressUpdate(long totalLength, int percent);
    }

    private static final float FLOAT_PERCENT_DIV = 0.01f;
    private static final int DEFAULT_BUFFER_SIZE = 4096;
}
