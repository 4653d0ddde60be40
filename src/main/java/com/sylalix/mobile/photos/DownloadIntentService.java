/*
 * Downloads the image named by the intent's "imageurl" extra, places it with a logo on a colored
 * strip drawn from a layout, saves the result as a JPEG in a pictures folder and posts a
 * notification that opens it. The IntentService runs onHandleIntent on its worker thread, one
 * intent at a time. From Android O on, the work runs as a foreground service. Control goes from
 * onHandleIntent through two downloads to createBitmapFromLayoutWithImages, then saveImage, which
 * triggers a media scan and sendNotification. A failure in downloading or compositing leaves the
 * bitmap null, so nothing is saved and no notification appears.
 */
package com.sylalix.mobile.photos;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class DownloadIntentService extends IntentService {

	private static final String TAG = DownloadIntentService.class
			.getSimpleName();
	/**
	 * Overwritten by every onHandleIntent call, so it only holds the URL of the intent currently
	 * being handled.
	 */
	private String imageUrl;

	public DownloadIntentService() {
		super("DownloadIntentService");
	}

	/**
	 * From Android O on, registers the channel that NotificationUtils returns for channelId before
	 * returning the manager. A null channel is skipped, and a registration error is only printed.
	 * On older versions the manager is returned unchanged.
	 */
	private NotificationManager createNotificationManager(String channelId) {

		NotificationManager notificationManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = NotificationUtils
					.getNotificationChannel(channelId, null);
			if (notificationChannel != null) {
				try {
					notificationManager
							.createNotificationChannel(notificationChannel);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		return notificationManager;

	}

	private int getNotificationIcon() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		}
		return R.drawable.pnotification;
	}

	/**
	 * A null bitmap is the signal that downloading or compositing failed, so it returns without
	 * writing a file or posting a notification.
	 */
	private void saveImage(Bitmap imageToSave) {
		if (imageToSave == null) {
			return;
		}
		File pictureFileDir = null;
		// On Android R and later, the app's "Images" root directory is used when Utils returns a
		// non-empty path. Otherwise, and on all older versions, the image goes to a PVImages
		// folder under the public Pictures directory.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (!TextUtils.isEmpty(Utils.getAppRootDirectory(getApplicationContext(), "Images"))) {
				pictureFileDir = new File(Utils.getAppRootDirectory(getApplicationContext(), "Images"));
			} else {
				String path = Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_PICTURES).toString();
				String appName = "PVImages";
				pictureFileDir = new File(path + "/"+appName);
			}
		} else {
			String path = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES).toString();
			String appName = "PVImages";
			pictureFileDir = new File(path + "/"+appName);
		}

		// The result of mkdirs is not checked. If the folder cannot be created, opening the stream
		// throws, the error is only printed, and the existence check below then suppresses the
		// notification.
		if (!pictureFileDir.exists()) {
			pictureFileDir.mkdirs();
		}

		// Uses the current time in milliseconds as the suffix, for example "Image-1700000000000.jpg",
		// so each download gets a new name and an earlier saved image is kept.
		String fileName = "Image-" + System.currentTimeMillis() + ".jpg";

		File pictureFile = new File(pictureFileDir, fileName);
		if (pictureFile.exists()) {
			pictureFile.delete();
		}
		try (FileOutputStream output = new FileOutputStream(pictureFile)) {
			// Quality 90 is on the 0–100 JPEG scale.
			imageToSave.compress(Bitmap.CompressFormat.JPEG, 90, output);
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The scan lets the media store and gallery apps list the new file. It runs
		// asynchronously, and its callback only logs the resulting path and URI.
		MediaScannerConnection.scanFile(DownloadIntentService.this,
				new String[] { pictureFile.toString() }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						Log.i("ExternalStorage", "Scanned " + path + ": uri " + uri);
					}
				});
		String pathToFile = pictureFileDir+"/"+fileName;
		// Notifies only when the file really exists, so a failed write produces no notification.
		if (new File(pathToFile).exists()) {
			sendNotification(pathToFile);
		}

	}

	@SuppressLint("NewApi")
	private void sendNotification(String pathToFile) {

		PendingIntent result = null;
		Intent imageIntent = new Intent();
		imageIntent.setAction(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			imageIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			File pictureFile = new File(pathToFile);
			Uri uri = FileProvider.getUriForFile(getApplicationContext(),
					getString(R.string.file_provider_authority),
					pictureFile);
			imageIntent.setDataAndType(uri, "image/*");
		}else{
			imageIntent.setDataAndType(Uri.fromFile(new File(pathToFile)), "image/*");
		}

		// Request code 0 and notification id 1 are fixed, so each new download replaces the
		// previous notification instead of adding another one.
		result = PendingIntent.getActivity(DownloadIntentService.this,
				0, imageIntent,
				AndroidUtils.addMutablePropertyToPendingIntent(
						PendingIntent.FLAG_ONE_SHOT, false));
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
				"channel_12").setSmallIcon(getNotificationIcon())

				.setTicker(getString(R.string.public_vibe))
				.setAutoCancel(true).setOngoing(false)
				.setContentTitle("Image has been downloaded")
				.setContentIntent(result)
				.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
		builder.build().flags |= Notification.FLAG_AUTO_CANCEL;

		// pathToFile comes from saveImage and is never empty, so the default notification sound is
		// always set.
		if (!TextUtils.isEmpty(pathToFile))
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		builder.setPriority(Notification.PRIORITY_MAX);
		Notification notificationBar = builder.build();

		NotificationManager notificationManager = createNotificationManager("12");
		notificationManager.notify(1, notificationBar);

	}

	/**
	 * Inflates convert_xml_to_bitmap into a detached RelativeLayout, puts the main image and the
	 * logo into its two ImageViews, lays it out at its natural size and draws it into a new
	 * ARGB_8888 bitmap of that size.
	 */
	public Bitmap createBitmapFromLayoutWithImages(Bitmap byteArray,Bitmap smallArrayByte,String fromColor) {
		LayoutInflater inflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = new RelativeLayout(getApplicationContext());
		inflater.inflate(R.layout.convert_xml_to_bitmap, layout, true);
		ImageView baseImageView = (ImageView) layout.findViewById(R.id.base_page);
		ImageView stickyLogo = (ImageView) layout.findViewById(R.id.small_img);
		RelativeLayout logoLayout = (RelativeLayout) layout.findViewById(R.id.logo_layout);
		// An empty color leaves the layout's own background. A malformed color string makes
		// Color.parseColor throw, and the caller's catch then leaves the bitmap null.
		if (!TextUtils.isEmpty(fromColor)) {
			logoLayout.setBackgroundColor(Color.parseColor(fromColor));
		}

		baseImageView.setImageBitmap(byteArray);
		stickyLogo.setImageBitmap(smallArrayByte);

		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// UNSPECIFIED specs with size 0 let the layout take the size its content asks for, which
		// is mainly driven by the downloaded image.
		layout.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED));
		layout.layout(0, 0, layout.getMeasuredWidth(),
				layout.getMeasuredHeight());

		// If the measured width or height is 0, Bitmap.createBitmap throws, and the caller's catch
		// handles it.
		Bitmap bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(),
				layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

		Canvas c = new Canvas(bitmap);
		layout.draw(c);
		return bitmap;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if(intent == null){
			return;
		}
		try {
			// From Android O on, a started service must call startForeground while it works. It
			// uses id 12 with NotificationUtils' notification, and stopForeground below removes
			// it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				int notificationId = 12;
				startForeground(notificationId,
						NotificationUtils.getNotification(this));
			}
			imageUrl = intent.getStringExtra("imageurl");

			Bitmap bitmap = null;
			try {
				Bitmap byteArray;
				// A stream that is not a decodable image makes decodeStream return null, which
				// gives a blank base image instead of an exception.
				try (InputStream imageStream = ((URLConnection)FirebasePerfUrlConnection.instrument(new URL(imageUrl).openConnection())).getInputStream()) {
					byteArray = BitmapFactory.decodeStream(imageStream);
				}
				// share image part is "<color>~<logo url>"
				String[] splitColors = Util.getShareImagePart().split("~", 2);
				String fromColor = "#000000";
				String stickerLogo = null;
				// With limit 2, only the first "~" splits, so "#FF0000~logo~x" gives the color
				// "#FF0000" and the logo "logo~x". Without any "~", the color stays "#000000" and
				// the logo stays null.
				if (splitColors.length > 1) {
					fromColor = splitColors[0];
					stickerLogo = splitColors[1];
				}
				Bitmap smallByteArray;
				// When stickerLogo is null, new URL throws, and the Throwable catch skips
				// compositing, so no image is saved for this intent.
				try (InputStream logoStream = ((URLConnection)FirebasePerfUrlConnection.instrument(new URL(stickerLogo).openConnection())).getInputStream()) {
					smallByteArray = BitmapFactory.decodeStream(logoStream);
				}
				bitmap = createBitmapFromLayoutWithImages(byteArray,
						smallByteArray, fromColor);
				View view = new View(getApplicationContext());
				Canvas canvas = new Canvas(bitmap);
				view.draw(canvas);
			} catch (Throwable e1) {
				e1.printStackTrace();
			}
			try {
				saveImage(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// true also removes the foreground notification. If an exception escapes before this
			// line, the outer catch only prints it.
			stopForeground(true);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

}
