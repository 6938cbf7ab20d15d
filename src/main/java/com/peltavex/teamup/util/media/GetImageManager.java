/*
 * Provides bitmap helpers for circular crops, resizing, rotation and notification icons, size
 * clamping for thumbnails, and re-encoding images picked from the media store. Static methods do
 * pure size arithmetic or bitmap transforms. Instance methods need a Context and are reached
 * through getInstance, which keeps the first context it receives. The usual flow starts with
 * getImageInfo, which reads the name, MIME type, file path and row id behind a content URI.
 * getResizeFilePath or getGroupCoverImageBase64 then decode that path with a power-of-two sample
 * size from getScaleSize, rotate it by the EXIF orientation, and encode it as JPEG or PNG.
 */
package com.peltavex.teamup.util.media;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ImageInfo;
import com.peltavex.teamup.data.model.SizeInfo;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.file.AppFolderManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GetImageManager {
	/**
	 * The instance is created lazily without synchronization and keeps the context from the first
	 * call; contexts passed later are ignored. The constructor is public, so separate instances
	 * with other contexts can also exist.
	 */
	private static GetImageManager instance = null;
	private Context context;

	/**
	 * This is the side limit used both for the sampled decode and for the resize in
	 * getScaledRotatedBitmap.
	 */
	public static final int MAX_IMAGE_SIZE = 1024;
	public static final int IMAGE_SIZE_150 = 150;
	public static final int IMAGE_SIZE_400 = 400;
	public static final int IMAGE_SIZE_600 = 600;
	public static final int IMAGE_SIZE_1000 = 1000;

	/**
	 * In getNotiLargeIconBitmap this value selects a centered square crop; any other value keeps
	 * the whole bitmap before scaling.
	 */
	public static final int BITMAP_CENTER_CROP = 1;

	public GetImageManager(Context context) {
		this.context = context;
	}

	public static GetImageManager getInstance(Context context) {
		if (null == instance) {
			instance = new GetImageManager(context);
		}
		return instance;
	}

	/** Bitmap 객체를 원형으로 잘라낸 프로필 이미지로 변경 */
	public static Bitmap getRoundedBitmap(Bitmap a_bitmap) {

		// An opaque oval filling the bounds is drawn first, then SRC_IN draws the source only
		// where the oval already has alpha, so the corners stay transparent. The oval's colour
		// does not reach the output, and a non-square input gives an ellipse rather than a circle.
		Bitmap l_output = Bitmap.createBitmap(a_bitmap.getWidth(),
				a_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(l_output);

		final int color = 0xFF424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, a_bitmap.getWidth(),
				a_bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		paint.setDither(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawOval(rectF, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(a_bitmap, rect, rect, paint);

		return l_output;
	}

	/** Bitmap 객체들을 scale 크기로 이미지 리사이즈 */
	public static Bitmap getScaledBitmap(Bitmap bitmap, int scale) {

		int Bitmap_width = bitmap.getWidth();
		int Bitmap_height = bitmap.getHeight();

		// The divisor comes from getScaleSize, which stops as soon as either side fits. For
		// example, 4000x3000 with scale 1024 gives a divisor of 4 and a 1000x750 result. 3000x500
		// enters this branch but gets a divisor of 1 and comes back at 3000x500.
		if (Bitmap_width > scale || Bitmap_height > scale) {
			int temp_scale = getScaleSize(Bitmap_width, Bitmap_height, scale);
			return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()
							/ temp_scale, bitmap.getHeight() / temp_scale,
					true);
		}
		return bitmap;
	}

	/**
	 * The size cap is applied before rotating. createBitmap with a rotation matrix sizes the
	 * result to the rotated bounds, so 90 or 270 degrees swaps width and height.
	 */
	public static Bitmap getScaledRotatedBitmap(Bitmap bitmap, int degree) {
		Bitmap resized_bitmap = getScaledBitmap(bitmap, MAX_IMAGE_SIZE);

		Matrix mtx = new Matrix();
		mtx.postRotate(degree);
		return Bitmap.createBitmap(resized_bitmap, 0, 0,
				resized_bitmap.getWidth(), resized_bitmap.getHeight(), mtx,
				true);
	}

	/**
	 * With inJustDecodeBounds, only the header is read and no pixels are allocated. If the file
	 * cannot be decoded, BitmapFactory reports a width of -1, the loop never runs, and the result
	 * is 1.
	 */
	public static int getScaleSize(String uri, int limitSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(uri, options);
		return getScaleSize(options.outWidth, options.outHeight, limitSize);
	}

	/**
	 * The result is always a power of two, which matches how the decoder applies inSampleSize. The
	 * loop continues only while both sides exceed the limit. For 4000x3000 with a limit of 1024,
	 * the divisor goes from 1 to 2 (2000x1500) to 4 (1000x750) and then stops.
	 */
	public static int getScaleSize(float width, float height, int limitSize) {
		int re = 1;
		while (width / re > limitSize && height / re > limitSize) {
			re *= 2;
		}

		return re;
	}

	/**
	 * The thumbnail is changed in place and the same object is returned. Null input, or input
	 * without a thumbnail or that is neither image nor video, passes through unchanged.
	 */
	public static FileInfo getScaledFileSize(FileInfo msgInfo) {
		if (msgInfo != null && msgInfo.thumbnail != null
				&& (msgInfo.isImage() || msgInfo.isVideo())) {
			SizeInfo scaledSize = GetImageManager.scaleChatFileSize(msgInfo.thumbnail.getWidth(), msgInfo.thumbnail.getHeight());

			msgInfo.thumbnail.setWidth(scaledSize.width);
			msgInfo.thumbnail.setHeight(scaledSize.height);
		}
		return msgInfo;
	}

	public static SizeInfo scaleChatFileSize(int width, int height) {
		SizeInfo info = new SizeInfo();
		info.width = width;
		info.height = height;

		// Density is read from the application context rather than an instance field, which lets
		// this method stay static.
		float density = TeamUPApplication.getContext().getResources().getDisplayMetrics().density;

		// The bounds are a maximum width of 130dp, a maximum height of 200dp, and a minimum of
		// 100dp for either side. At density 2 these become 260, 400 and 200 pixels.
		int maxWidthSize = (int) (130 * density);
		int maxHeightSize = (int) (200 * density);
		int minWidthSize = (int) (100 * density);

		// Only a strictly wider image takes this branch; a square image goes to the portrait
		// branch. At density 2, an image of 1000x500 has its width capped to 260, giving a ratio
		// of 0.26. Its height of 130 is below the minimum, so it is raised to 200, and the result
		// is 260x200.
		if (info.width > info.height) {
			//가로이미지_최대사이즈 넘을때-----------------------------------
			if (info.width > maxWidthSize) {
				float growRation = (float) maxWidthSize / info.width;
				info.width = maxWidthSize;
				int autoHeight = (int) (info.height * growRation);
				if (autoHeight < minWidthSize) {
					//최소세로사이즈보다 작으면 최소사이즈로
					info.height = minWidthSize;
				} else if (autoHeight > maxHeightSize) {
					//최대세로사이즈보다 크면 최대사이즈로
					info.height = maxHeightSize;
				} else {
					info.height = autoHeight;
				}
			}

			//가로이미지_최소사이즈 넘을때----------------------------------
			if (info.width < minWidthSize) {
				float growRation = (float) minWidthSize / info.width;
				info.width = minWidthSize;
				int autoHeight = (int) (info.height * growRation);
				if (autoHeight < minWidthSize) {
					//최소세로사이즈보다 작으면 최소사이즈로
					info.height = minWidthSize;
				} else if (autoHeight > maxHeightSize) {
					//최대세로사이즈보다 크면 최대사이즈로
					info.height = maxHeightSize;
				} else {
					info.height = autoHeight;
				}
			}
		} else {
			//세로이미지_최대사이즈 넘을때-----------------------------------
			if (info.height > maxHeightSize) {
				float growRation = (float) maxHeightSize / info.height;
				info.height = maxHeightSize;
				int autoWidth = (int) (info.width * growRation);
				if (autoWidth < minWidthSize) {//최소가로사이즈보다 작으면 최소사이즈로
					info.width = minWidthSize;
				} else if (autoWidth > maxWidthSize) {
					//최대가로사이즈보다 크면 최대사이즈로
					info.width = maxWidthSize;
				} else {
					info.width = autoWidth;
				}
			}

			//세로이미지_최소사이즈 넘을때-----------------------------------
			if (info.height < minWidthSize) {
				float growRation = (float) minWidthSize / info.height;
				info.height = minWidthSize;
				int autoWidth = (int) (info.width * growRation);
				if (autoWidth < minWidthSize) {//최소가로사이즈보다 작으면 최소사이즈로
					info.width = minWidthSize;
				} else if (autoWidth > maxWidthSize) {
					//최대가로사이즈보다 크면 최대사이즈로
					info.width = maxWidthSize;
				} else {
					info.width = autoWidth;
				}
			}
		} //세로이미지


		return info;
	}

	/**
	 * The crop takes the largest centered square. For example, 300x500 is cut at y=100 to 300x300.
	 * Either way the result is scaled to the platform app icon size in pixels without filtering,
	 * so a non-square uncropped bitmap is stretched. Null input returns null.
	 */
	public Bitmap getNotiLargeIconBitmap(Bitmap targetBitmap, int bitmapCenterCrop) {
		Bitmap result = null;
		if (null != targetBitmap) {
			Bitmap originBitmap = targetBitmap;

			int originBitmapWidth = originBitmap.getWidth();
			int originBitmapHeight = originBitmap.getHeight();

			switch (bitmapCenterCrop) {
				default:
					result = originBitmap;
					break;

				case BITMAP_CENTER_CROP:
					result = (originBitmapWidth < originBitmapHeight) ? Bitmap.createBitmap(originBitmap, 0, (originBitmapHeight / 2) - (originBitmapWidth / 2), originBitmapWidth, originBitmapWidth) : Bitmap.createBitmap(originBitmap, (originBitmapWidth / 2) - (originBitmapHeight / 2), 0, originBitmapHeight, originBitmapHeight);

					break;
			}
			int notiSize = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
			result = Bitmap.createScaledBitmap(result, notiSize, notiSize, false);
		}
		return result;
	}

	public ImageInfo getImageInfo(Uri imageUri) {
		if (null == imageUri) {
			return null;
		}

		ImageInfo imageInfo = new ImageInfo();

		String[] filePathColumn = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};

		// The cursor is read without a null or empty check, so the URI must resolve to at least
		// one row with these columns. A null MIME type makes the method return null after closing
		// the cursor.
		Cursor originCursor = context.getContentResolver().query(imageUri, filePathColumn, null, null, null);
		originCursor.moveToFirst();
		imageInfo.imageName = originCursor.getString(originCursor.getColumnIndex(filePathColumn[0]));
		imageInfo.mimeType = originCursor.getString(originCursor.getColumnIndex(filePathColumn[1]));
		if (null == imageInfo.mimeType) {
			imageInfo.mimeType = "application/octet-stream";
			originCursor.close();
			return null;
		}
		imageInfo.originPath = originCursor.getString(originCursor.getColumnIndex(filePathColumn[2]));

		// 갤러리가 아닌 다른 패스에서 가져올 경우 이름이 없으면 패스에서 이름만 뽑아옴
		if (null == imageInfo.imageName) {
			// The name taken here is the part after the last slash.
			imageInfo.imageName = imageInfo.originPath.substring(imageInfo.originPath.lastIndexOf("/") + 1, imageInfo.originPath.length());
		}
		imageInfo.id = originCursor.getInt(originCursor.getColumnIndex(filePathColumn[3]));
		originCursor.close();
		return imageInfo;
	}

	/**
	 * The decode is sampled to roughly 1024 per side and then rotated by the EXIF orientation. It
	 * is encoded at quality 100 and returned as Base64 on a single line. An empty string is
	 * returned when decoding fails or the extension is not exactly jpg, jpeg or png; this
	 * comparison is case-sensitive, unlike the one in getResizeFilePath.
	 */
	public String getGroupCoverImageBase64(ImageInfo imageInfo) {
		// 원본 이미지 사이즈 가져오는 부분
		BitmapFactory.Options bitmapSetting = new BitmapFactory.Options();
		bitmapSetting.inPurgeable = true;
		bitmapSetting.inTempStorage = new byte[16384];
		bitmapSetting.inSampleSize = GetImageManager.getScaleSize(imageInfo.originPath, MAX_IMAGE_SIZE);

		Bitmap originBitmap = BitmapFactory.decodeFile(imageInfo.originPath, bitmapSetting);
		if(originBitmap == null) return "";
		int bitmapWidth = originBitmap.getWidth();
		int bitmapHeight = originBitmap.getHeight();

		Matrix matrix = new Matrix();
		matrix.postRotate(Utility.getExifOrientation(imageInfo.originPath));
		Bitmap bitmap = Bitmap.createBitmap(originBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		String extension = Utility.getExtension(imageInfo.originPath);
		if (extension.equals("jpg") || extension.equals("jpeg")) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		} else if (extension.equals("png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		} else {
			return "";
		}
		byte[] imageBytes = baos.toByteArray();
		return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
	}


	/**
	 * A non-empty resizedPath short-circuits the work. Otherwise the output goes to a cache path
	 * derived from the image name, so two images with the same name share one cache file.
	 */
	public String getResizeFilePath(ImageInfo obj) {
		if (obj == null) {
			return "";
		}

		if (!TextUtils.isEmpty(obj.resizedPath)) {
			return obj.resizedPath;
		}

		String cacheDir = AppFolderManager.getInstance().getCacheDir(obj.imageName);

		File file = new File(cacheDir);
		// Failure to create the file is only logged; the FileOutputStream below opens the same
		// path again anyway.
		if (!file.isFile()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Bitmap bitmapToBeChanged = null;
		String rotatedPathToQuery;

		try {
			BitmapFactory.Options bitmapSetting = new BitmapFactory.Options();
			bitmapSetting.inSampleSize = GetImageManager.getScaleSize(obj.originPath, MAX_IMAGE_SIZE);
			bitmapSetting.inPreferredConfig = Bitmap.Config.RGB_565;
			bitmapSetting.inPurgeable = true;
			bitmapSetting.inTempStorage = new byte[16384];
			bitmapSetting.inDither = true;
			Bitmap origin = BitmapFactory.decodeFile(obj.originPath, bitmapSetting);
			rotatedPathToQuery = obj.originPath;

			// The sampled decode can still leave a side above 1024, because the sample stops once
			// either side fits. getScaledRotatedBitmap applies a second cap before rotating.
			bitmapToBeChanged = getScaledRotatedBitmap(origin, Utility.getExifOrientation(rotatedPathToQuery));

			// This default survives only if getExtension throws.
			String extension = "jpeg";
			try {
				extension = Utility.getExtension(obj.imageName);
			} catch (Exception e) {
				e.printStackTrace();
				// 알 수 없는 포맷일때 jpeg로 처리
			}
			try {
				FileOutputStream fOut = new FileOutputStream(cacheDir);
				BufferedOutputStream bos = new BufferedOutputStream(fOut);

				Bitmap.CompressFormat originFormat = Bitmap.CompressFormat.JPEG;
				// PNG is lossless, so Bitmap.compress ignores the quality value of 0. JPEG is
				// written at 75.
				int quality = 75;
				if (extension.equalsIgnoreCase("png")) {
					originFormat = Bitmap.CompressFormat.PNG;
					quality = 0;
				} else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
					originFormat = Bitmap.CompressFormat.JPEG;
					quality = 75;
				} else {
					bos.close();
					file.delete();
					// For other extensions the cache file is removed and the untouched original
					// path is returned; the finally block still recycles the rotated bitmap.
					return rotatedPathToQuery;
				}

				bitmapToBeChanged.compress(originFormat, quality, bos);
				bos.flush();
				bos.close();
				fOut.flush();
				fOut.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bitmapToBeChanged != null) {
				bitmapToBeChanged.recycle();
			}
		}
		// This path is returned even when an exception was caught above, in which case the file
		// holds whatever was written before the failure.
		return cacheDir;
	}

	/**
	 * The method looks for a MediaStore image row whose DATA equals the absolute path and returns
	 * its content URI. If there is no row but the file exists, it inserts a row holding only that
	 * path and returns the insert's URI; otherwise it returns null. The cursor is closed on each
	 * branch, and the context parameter is used instead of the instance's context.
	 */
	public Uri getImageContentUri(Context context, File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID},
				MediaStore.Images.Media.DATA + "=? ",
				new String[]{filePath}, null);
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			if (cursor!= null && !cursor.isClosed()) {
				cursor.close();
			}
			return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
		} else if (imageFile.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, filePath);
			if (cursor!= null && !cursor.isClosed()) {
				cursor.close();
			}
			return context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			if (cursor!= null && !cursor.isClosed()) {
				cursor.close();
			}
			return null;
		}
	}
}
