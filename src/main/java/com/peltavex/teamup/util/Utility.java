/*
 * Collects stateless static helpers for the app's screens and files: readable size and time text,
 * EXIF orientation handling, extension-based MIME and icon lookup, dp and pixel conversion, media
 * dimension probes and search-term highlighting. No static state is kept, so calls may come in any
 * order. getExifOrientation feeds getImageSize so sizes follow the displayed orientation,
 * getExtension feeds both MIME and icon lookups, and the Spanned and String highlight overloads
 * delegate to the builder version.
 */
package com.peltavex.teamup.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.peltavex.teamup.R;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ImageInfo;
import com.peltavex.teamup.data.model.SizeInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {

    /**
     * Divides by 1024 up to three times, stepping only when the value is strictly above 1024, so
     * 1024 stays "1024Byte" while 1536 becomes 1.5 and prints "1.5KB"; null counts as zero, which
     * returns "0KB" before any scaling.
     */
    public static String makeFileSize(Long size) {
        if (size == null) size = 0L;
        double size_d = size;
        String sizeUnit = "Byte";

        DecimalFormat fm = new DecimalFormat(".##");

        if (size_d == 0) {
            return size + "KB";
        } else if (size_d > 1024) {
            size_d = size_d / 1024;
            sizeUnit = "KB";
        }

        if (size_d > 1024) {
            size_d = size_d / 1024;
            sizeUnit = "MB";
        }

        if (size_d > 1024) {
            size_d = size_d / 1024;
            sizeUnit = "GB";
        }
        return fm.format((size_d)) + sizeUnit;
    }

    /**
     * The input is already in megabytes; each step divides by 1024 and returns once the quotient
     * is below 1 (keep the current unit) or below 1024 (use the next unit). E.g. 512 gives
     * "512.00MB", 2048 gives "2.00GB", and 2,097,152 passes through GB to "2.00TB".
     */
    public static String makeSizeString(double megaBytes) {
        double size_d = megaBytes;
        DecimalFormat fm = new DecimalFormat(".00");
        String[] sizeUnits = {"MB", "GB", "TB"};

        if (megaBytes == 0) {
            return "0.00" + sizeUnits[0];
        }

        for (int i = 0; i < sizeUnits.length; i++) {
            double tmpSize = size_d / 1024;
            if (tmpSize < 1) {
                return fm.format(size_d) + sizeUnits[i];
            } else if (tmpSize < 1024 && i != sizeUnits.length - 1) {
                return fm.format(tmpSize) + sizeUnits[i + 1];
            }
            size_d = tmpSize;
        }
        return fm.format(size_d) + sizeUnits[sizeUnits.length - 1];
    }

    /**
     * @param size
     * @return size/(1024 * 1024)
     */
    public static double byteToMB(long size) {
        return (size / 1024.0 / 1024.0);
    }

    public static long sumFileSizeByFileInfo(List<FileInfo> files) {
        long sum = 0L;
        for (FileInfo info : files) {
            sum += info.size;
        }
        return sum;
    }

    public static long sumFileSizeByPath(List<String> files) {
        long sum = 0L;
        for (String path : files) {
            File file = new File(path);
            if (file.exists()) {
                sum += file.length();
            }
        }
        return sum;
    }

    /**
     * Matches one or more ASCII digits only, so "", "-5" and "1.0" all return false.
     */
    public static boolean isIntegerRegex(String num) {
        String regex = "^[0-9]+$";
        return Pattern.matches(regex, num);
    }

    public static String makeFullTime(Date time) {
        String times;
        SimpleDateFormat calendar = new SimpleDateFormat("yyyy.MM.dd. a hh:mm", Locale.getDefault());
        times = calendar.format(time);
        return times;
    }


    /**
     * Chooses the text by calendar position, not elapsed time: another year shows the full date,
     * another day of this year shows month and day, and only same-day times show an elapsed count,
     * so 23:59 is shown as a date one minute later.
     */
    public static String makeTime(Context context, Date time) {
        String result = "";

        Date nowTime = new Date();

        Calendar compareDay = Calendar.getInstance();
        Calendar nowDay = Calendar.getInstance();

        compareDay.setTime(time);
        nowDay.setTime(nowTime);

        if (nowDay.get(Calendar.YEAR) != (compareDay.get(Calendar.YEAR))) {
            SimpleDateFormat calendar = new SimpleDateFormat("yyyy.MM.dd. a hh:mm", Locale.getDefault());
            result = calendar.format(time);
        } else if (nowDay.get(Calendar.DAY_OF_YEAR) != (compareDay.get(Calendar.DAY_OF_YEAR))) {
            SimpleDateFormat calendar = new SimpleDateFormat("MM. dd. a hh:mm", Locale.getDefault());
            result = calendar.format(time);
        } else {
            String str = context.getString(R.string.time_second);
            // Milliseconds are truncated to seconds, then to minutes and hours; e.g. 150,000 ms
            // becomes 150 s, then 2, joined to the time_minute string.
            long elipsedTime = nowTime.getTime() - time.getTime();
            elipsedTime = elipsedTime / 1000;

            if (elipsedTime >= 60) {
                elipsedTime = elipsedTime / 60;
                str = context.getString(R.string.time_minute);

                if (elipsedTime >= 60) {
                    elipsedTime = elipsedTime / 60;
                    str = context.getString(R.string.time_hour);
                }
            }
            // Only a time at least one second in the future stays negative here; one less than a
            // second ahead truncates to 0 and prints as zero seconds.
            if (elipsedTime < 0) {
                result = context.getString(R.string.time_right_before);
            } else {
                result = elipsedTime + str;
            }
        }
        return result;
    }

    public static void smoothScrollToTop(ListView listview) {
        // Far-down lists first jump to row 20 so the smooth scroll animates over at most 20 rows
        // rather than the whole list.
        if (listview.getFirstVisiblePosition() > 20) {
            listview.setSelection(20);
        }
        listview.smoothScrollToPositionFromTop(0, 0);
    }


    /**
     * Writes the original image's orientation tag onto the resized file; if either file cannot be
     * opened nothing is written, and a missing tag is written as ORIENTATION_NORMAL.
     */
    public static void copyExifOrientation(ImageInfo imageInfo) {

        ExifInterface originExif = null;
        ExifInterface destExif = null;
        try {
            originExif = new ExifInterface(imageInfo.originPath);
            destExif = new ExifInterface(imageInfo.resizedPath);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        int orientation = originExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        try {

            destExif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));
            destExif.saveAttributes();

            orientation = destExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Log.d("origin Exif", orientation + "");
            Log.d("dest Exif", orientation + "");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees. Asset URIs skip reading, and an unreadable file or
     * any tag other than the three pure rotations, such as a flip, gives 0.
     */
    public static int getExifOrientation(String filepath) {
        if (filepath.contains("file:///android_asset")) {
            return 0;
        }
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                // We only recognize a subset of orientation tag values.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    default:
                        break;
                }
            }
        }

        return degree;
    }


    /**
     * exif정보에 orientation 정보 쓰기
     *
     * @param filepath 이미지파일 경로
     * @param degree   0, 90, 180, 270
     */
    public static void setExifOrientation(String filepath, int degree) {
        // Inverse of getExifOrientation for 90, 180 and 270; every other value, including
        // negatives and 360, writes ORIENTATION_NORMAL. Open or save failures are only printed.
        try {
            ExifInterface exif = new ExifInterface(filepath);
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            switch (degree) {
                case 90:
                    orientation = ExifInterface.ORIENTATION_ROTATE_90;
                    break;
                case 180:
                    orientation = ExifInterface.ORIENTATION_ROTATE_180;
                    break;
                case 270:
                    orientation = ExifInterface.ORIENTATION_ROTATE_270;
                    break;
                default:
                    break;
            }
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static boolean isEmptyTrim(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * Takes the text after the last dot in lower case, so "Photo.Backup.JPG" gives "jpg" and
     * "name." gives ""; Locale.US keeps lowercasing independent of the device language.
     */
    public static String getExtension(String fileName) {

        if (fileName == null || !fileName.contains(".")) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase(Locale.US);
    }

    public static String mimeTypeFromExtension(String extension) {

        // Unknown extensions fall back to "application/" plus the extension, e.g. "xyz" becomes
        // "application/xyz", so the result is never null.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        if (mime == null) {
            mime = "application/" + extension;
        }
        return mime;
    }

    public static String mimeTypeFromFileName(String fileName) {
        String extension = getExtension(fileName);
        return mimeTypeFromExtension(extension);
    }

    public static int getFileIconRes(Context context, String fileName) {

        String extension = getExtension(fileName);
        // Resolves a drawable by naming convention, e.g. "pdf" looks up icon_file_pdf;
        // getIdentifier returns 0 for any name without a resource, which falls back to
        // icon_file_etc.
        String resName = "@drawable/icon_file_" + extension;
        int imageId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());

        if (imageId == 0) {
            imageId = R.drawable.icon_file_etc;
        }

        return imageId;
    }

    public static int convertDip2Pixels(Context context, int dip) {
        // The float pixel value is truncated, so 1 dp at density 2.625 gives 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static int convertPixels2Dip(Context context, int px) {
        // The quotient is truncated too; e.g. 100 px at density 2.75 is 36.36 and returns 36.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Removes the bitmap from the view before recycling so the view never draws a recycled bitmap,
     * then clears the drawable's callback so it stops referencing the view. Only BitmapDrawable
     * bitmaps are recycled.
     */
    public static void recycleBitmap(ImageView iv) {
        Drawable d = iv.getDrawable();
        if (d instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            if (b != null) {
                iv.setImageBitmap(null);
                b.recycle();
            }
        }

        if (d != null) {
            d.setCallback(null);
        }
    }

    public static int getDisplayHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Measures the status bar as the top of the window's visible frame instead of reading a
     * resource, so it reflects the current window layout.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        return statusBarHeight;
    }

    public static SizeInfo getImageSize(String imagePath) {
        // inJustDecodeBounds reads only the dimensions without allocating pixels; a file that
        // cannot be decoded leaves them at -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        SizeInfo size = new SizeInfo();
        int orientation = getExifOrientation(imagePath);
        // Width and height are swapped for 90 and 270 degree tags, so a 4000x3000 image tagged
        // ROTATE_90 is reported as 3000x4000, its displayed shape.
        if (orientation == 90 || orientation == 270) {
            size.width = options.outHeight;
            size.height = options.outWidth;
        } else {
            size.width = options.outWidth;
            size.height = options.outHeight;
        }
        return size;
    }

    /**
     * Takes the size from a frame decoded at the default time; the retriever is released in
     * finally even when setDataSource or decoding throws, and exceptions reach the caller.
     */
    public static SizeInfo getVideoSize(String path) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);

            SizeInfo size = new SizeInfo();

            Bitmap frame = retriever.getFrameAtTime();

            size.width = frame.getWidth();
            size.height = frame.getHeight();
            return size;
        } finally {
            retriever.release();
        }
    }

    /**
     * View sizes arrive in dp and are converted to pixels first, and the drawable is never
     * enlarged. E.g. a 100x100 dp view at density 2 is 200x200 px, so a 400x300 drawable gets
     * min(0.5, 0.667) = 0.5.
     */
    public static float getImageScale(Context context, int vWidth, int vHeight, int dWidth, int dHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        float fVWidth = vWidth * density;
        float fVHeight = vHeight * density;

        float scale = 1.0f;

        if (dWidth <= fVWidth && dHeight <= fVHeight) {
            scale = 1.0f;
        } else {
            scale = Math.min(fVWidth / dWidth, fVHeight / dHeight);
        }

        return scale;
    }

    // 리플렉션으로 AbsListView 내부의 fling을 강제로 종료한다.
    public static void stopScroll(AbsListView view) {
        // Reaches the private fling runnable by reflection; any failure, such as the field or
        // method not existing on a platform version, is swallowed so the call does nothing.
        try {
            Field field = AbsListView.class.getDeclaredField("mFlingRunnable");
            field.setAccessible(true);
            Object flingRunnable = field.get(view);
            if (flingRunnable != null) {
                Method method = Class.forName("android.widget.AbsListView$FlingRunnable").getDeclaredMethod("endFling");
                method.setAccessible(true);
                method.invoke(flingRunnable);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Compares era, year and day of year in the default time zone, so instants match when they
     * share a local calendar day.
     */
    public static Boolean isToday(Date date) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date());

        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isValidEmail(String target) {
        return true;
    }

    /**
     * 대소문자 구별 없이 검색어에 매칭되는 부분에 background, color 적용하여 반환한다.
     */
    public static SpannableStringBuilder getHighlightedString(Context context, SpannableStringBuilder originStr, String searchStr) {
        // Spans are added to the caller's builder itself; LITERAL makes characters such as '.' or
        // '*' in the search text match only themselves, and UNICODE_CASE extends case folding
        // beyond ASCII.
        SpannableStringBuilder ssb = originStr;
        Matcher m = Pattern.compile(searchStr, Pattern.LITERAL | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(originStr);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            ssb.setSpan(new BackgroundColorSpan(Compat.getColor(context.getResources(), R.color._FFDE7F)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Compat.getColor(context.getResources(), android.R.color.black)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static SpannableStringBuilder getHighlightedString(Context context, Spanned originStr, String searchStr) {
        return getHighlightedString(context, new SpannableStringBuilder(originStr), searchStr);
    }

    public static SpannableStringBuilder getHighlightedString(Context context, String originStr, String searchStr) {
        return getHighlightedString(context, new SpannableStringBuilder(originStr), searchStr);
    }

    public static String getHighlightedHtml(String html, String searchStr) {
        // Unlike getHighlightedString this match is case-sensitive; quoting both sides makes regex
        // characters and '$' or '\' in the search text appear literally around each occurrence.
        return html.replaceAll(Pattern.quote(searchStr), Matcher.quoteReplacement("<font style=\"background-color:#FFDE7F;" + "font-size:100%\">" + searchStr + "</font>"));
    }

    public static boolean equalLengths(String s1, long length) {
        // Counts code points, not chars: "a" plus one emoji has length 3 but matches 2. Null never
        // matches.
        return s1 != null && s1.codePointCount(0, s1.length()) == length;
    }

    public static void setVisibility(View view, int visibilityMode) {
        if (view.getVisibility() == visibilityMode) {
            return;
        }
        view.setVisibility(visibilityMode);
    }

    /**
     * 숫자(0-9)만 남긴 문자열을 반환한다.
     */
    public static String filterOnlyNumberString(String num) {
        // Keeps ASCII digits only, so "010-1234 5678" gives "01012345678"; null or empty input
        // gives "".
        if (TextUtils.isEmpty(num)) {
            return "";
        }

        String filterNum = "";

        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) >= '0' && num.charAt(i) <= '9') {
                filterNum += num.charAt(i);
            }
        }

        return filterNum;
    }


    /**
     * Joins the values' string forms with bare commas, no quotes or spaces, e.g. [3, 7, 9] gives
     * "3,7,9"; a null element appears as "null", and a null or empty list gives "".
     */
    public static <E> String makeInClause(List<E> theValues) {
        if (theValues == null || theValues.isEmpty()) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (E value : theValues) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(value);
        }
        return result.toString();
    }

}
