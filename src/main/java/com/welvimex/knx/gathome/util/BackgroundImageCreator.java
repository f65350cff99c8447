/*
 * Builds screen-sized background JPEGs from an image file on a BackgroundTask. The image is
 * decoded with subsampling and stretched to the screen size. It is then written as a main image
 * with the top-bar and left-bar strips blurred. Only when the save path contains "%s" is a second
 * houses image written, with two regions around a centred box blurred. createBackgroundImages runs
 * writeBackgroundImages in that task and shows each string resource id passed to
 * BackgroundTask.publishProgress as a long toast. In debug mode, copies of the results go to the
 * app's external files directory.
 */
package com.welvimex.knx.gathome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.widget.Toast;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BackgroundImageCreator {

	/**
	 * @param context app/activity context, non <code>null</code>
	 * @param loadFile file to be elaborated
	 * @param saveFile name of transformed file; a "%s" in it is replaced by "main" and "houses"
	 * @return <code>BackgroundTask</code> that writes the background images
	 */
	public static BackgroundTask createBackgroundImages(
			final Context context,
			final File loadFile,
			final File saveFile) {

		// The worker catches its own errors and publishes a message id instead, so failures reach
		// the user only through this progress listener.
		final BackgroundTask task =
			BackgroundTask.runWithMessage(context, R.string.loading_bitmap, () -> writeBackgroundImages(saveFile, loadFile, context))
				.setProgressListener(resId -> showToast(context, resId));
		return task;
	}

	private static void showToast(final Context context, final int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	private static void writeBackgroundImages(final File saveFile, final File loadFile, final Context context) {
		//load image bounds
		BitmapFactory.Options justBoundsOptions = new BitmapFactory.Options();
		// Decodes only the header, so outWidth and outHeight are filled without allocating pixel
		// memory.
		justBoundsOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(loadFile.getAbsolutePath(), justBoundsOptions);
		// One stream variable serves both outputs, so the finally block closes whichever was
		// opened last.
		FileOutputStream out = null;
		Point point = AppUtils.getScreenSize();
		AppUtils.log(Log.INFO, "Original size: "+justBoundsOptions.outWidth+"x"+justBoundsOptions.outHeight+" ["+loadFile.length()+"]");
		Bitmap scaledBitmap = null;
		Bitmap decimatedBitmap = null;
		// Starts as saveFile so the debug copy in finally has a source even if processing fails
		// early.
		File blurredMainFile = saveFile;
		File blurredHousesFile = null;
		try {
			// decimation while decoding limits the memory used for the image
			int origW = justBoundsOptions.outWidth;
			int origH = justBoundsOptions.outHeight;
			int devW = point.x;
			int devH = point.y;
			{
				{
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Integer ratio of original to screen size, at least 1. A 4000x3000 image on a
					// 1080x1920 screen gives max(3, 1) = 3. An image smaller than the screen gives
					// 0 and is decoded at full size.
					int decimationFactor = Math.max(1, Math.max(origW / devW, origH / devH));
					options.inSampleSize = decimationFactor;
					AppUtils.log(Log.INFO, "Decimation while decoding of a factor of "+decimationFactor);
					Bitmap loadedBitmap = BitmapFactory.decodeFile(loadFile.getAbsolutePath(), options);
					// Stretches to exactly the screen size, so the aspect ratio is not kept.
					scaledBitmap = Bitmap.createScaledBitmap(loadedBitmap, devW, devH, true);
					// The main image is faded and blurred from this mutable copy, which leaves
					// scaledBitmap unchanged for the houses image.
					decimatedBitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);
					if (App.BACKGROUND_BITMAP_PREALPHA!=1.0f) {
						decimatedBitmap = BitmapBlur.fadeToWhite(decimatedBitmap, App.BACKGROUND_BITMAP_PREALPHA);
					}
					blurredMainFile = saveFile;
					// A path such as bg_%s.jpg becomes bg_main.jpg; without "%s" the main image
					// goes to saveFile itself.
					if (saveFile.getAbsolutePath().contains("%s")) {
						blurredMainFile = new File(String.format(saveFile.getAbsolutePath(),"main"));
					}
					out = new FileOutputStream(blurredMainFile);
					//get the blurredMainFile
					Bitmap blurredMainBitmap;
					float blurRadius = 10.0f;
					float blurAlpha = App.BACKGROUND_BITMAP_ALPHA;
					Rect tracebarRect = new Rect(
							0, //left
							0, //top
							decimatedBitmap.getWidth(), //right
							(int)context.getResources().getDimension(R.dimen.activity_main_top_bar_height)); //bottom
					// The left strip starts one pixel above the top bar's bottom edge, so it
					// overlaps tracebarRect by one row.
					Rect actionbarRect = new Rect(
							0, //left
							(int)context.getResources().getDimension(R.dimen.activity_main_top_bar_height)-1, //top
							(int)context.getResources().getDimension(R.dimen.activity_main_left_bar_width), //right
							decimatedBitmap.getHeight()); //bottom
					blurredMainBitmap = BitmapBlur.blurRegions(context, decimatedBitmap, blurRadius, blurAlpha, tracebarRect, actionbarRect);
					System.gc();
					blurredMainBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
					// Closed here because out is reassigned to the houses stream below.
					out.close();
					if (App.debugModeActive) {
						try {
							File dir = context.getExternalFilesDir(null);
							String str = "last_processed_image_main.jpg";
							Files.copy(blurredMainFile, new File(dir, str));
						} catch (IOException e) {
							// ignored
						}
					}
				}
				// the houses image is written only when the file name has a placeholder
				if (saveFile.getAbsolutePath().contains("%s")) {
					blurredHousesFile = new File(String.format(saveFile.getAbsolutePath(),"houses"));
					out = new FileOutputStream(blurredHousesFile);
					//get the blurredHousesFile
					Bitmap blurredHousesBitmap;
					float blurRadius = 24.0f;
					float blurAlpha = 1.0f;
					int rectW = (int) context.getResources().getDimension(R.dimen.activity_houses_centralbox_width);
					int rectH = (int) context.getResources().getDimension(R.dimen.activity_houses_centralbox_height);
					// The box is clamped to the bitmap and centred vertically by rectTop. With a
					// 1080x1920 bitmap and an 800x1000 box, rectTop = 460 and the left edge is
					// 140. housesRect1 then spans rows 460 to 1260, the top 80%. housesRect2 spans
					// rows 1291 to 1462, the 17% after a gap up to 83%.
					int rectHshort = Math.min(scaledBitmap.getHeight(),rectH);
					int rectWshort = Math.min(scaledBitmap.getWidth(),rectW);
					int rectTop = Math.max(0, (scaledBitmap.getHeight() -rectH)/2);
					int offset = 1;
					Rect housesRect1 = new Rect(
							Math.max(0, (scaledBitmap.getWidth() -rectW)/2)-offset, //left
							rectTop, //top
							Math.max(0, (scaledBitmap.getWidth() -rectW)/2)+rectWshort, //right
							rectTop+rectHshort*80/100); //bottom
					Rect housesRect2 = new Rect(
							Math.max(0, (scaledBitmap.getWidth() -rectW)/2-offset), //left
							rectTop+rectHshort*83/100+offset, //top
							Math.max(0, (scaledBitmap.getWidth() -rectW)/2)+rectWshort, //right
							Math.min(rectTop+rectHshort*83/100+offset+rectHshort*17/100,scaledBitmap.getHeight())+offset); //bottom
					// Blurs the unfaded scaledBitmap with a larger radius and full alpha.
					blurredHousesBitmap = BitmapBlur.blurRegions(context, scaledBitmap, blurRadius, blurAlpha, housesRect1, housesRect2);
					blurredHousesBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
				}
			}
		} catch (OutOfMemoryError e) {
			BackgroundTask.publishProgress(R.string.out_of_memory_background_image);
		} catch (IOException e) {
			BackgroundTask.publishProgress(R.string.error_reading_image_file);
		} catch (Exception e) {
			BackgroundTask.publishProgress(R.string.error_reading_image_file);
			AppUtils.log(Log.ERROR, "Unexpected error creating background images: " + e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignored
				}
			}
			if (App.debugModeActive) {
				try {
					File dir = context.getExternalFilesDir(null);
					String str = "last_processed_image.jpg";
					// Copies the houses image if one was created, otherwise the main one; copy
					// failures are ignored.
					Files.copy(blurredHousesFile != null ? blurredHousesFile : blurredMainFile, new File(dir, str));
				} catch (IOException e) {
					// ignored
				}
			}
		}
		System.gc();
		AppUtils.log(Log.INFO, "Final size: "+point.x+"x"+point.y
				+" ["+saveFile.length()+"] -> "+saveFile.getAbsolutePath());
	}
}
