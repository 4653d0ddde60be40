/*
 * Shows one photo in a zoomable view, with a footer holding save, share and close buttons, and
 * swaps in a play button when the photo belongs to a video post. Arguments read in onCreate feed
 * onCreateView, which loads the image through ImageLoader into a throwaway ImageView. The loaded
 * bitmap, or a placeholder from the theme when loading fails, is then handed to the scaling view.
 * Saving checks the storage permission first. A grant starts DownloadIntentService, while a denial
 * either shows a settings dialog, answered later through onActivityResult, or shows a toast.
 */
package com.sylalix.mobile.photos;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.other.CustomPermissionsDialog;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.FullscreenVideoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

@Deprecated
public class PhotosPreviewFragment extends Fragment {

	/**
	 * Set in both onAttach overloads; share, back and video navigation cast or use it as an
	 * Activity, so the fragment must be attached to one.
	 */
	private Context context;

	/**
	 * Read from the "image.position" argument and passed to the video screen as
	 * "post.position.in.list".
	 */
	private int imagePosition;

	@BindView(R.id.photo_description)
	RelativeLayout footer;
	/**
	 * Read from "image.url"; when null or empty, downLoadImage does nothing.
	 */
	private String imageUrl;

	/**
	 * Taken from photoPost in onCreateView; while null, no play button is shown and
	 * navigateToFullScreenVideo does nothing.
	 */
	private CommunityPost post;

	/**
	 * From the "hide.all" argument, defaulting to false; when true, updateView hides the share
	 * button.
	 */
	private boolean hideAll;

	@BindView(R.id.save_button)
	ImageView download;

	private int viewpagerSize;

	/**
	 * Theme style chosen in onCreate from the night-mode setting; the load callbacks read the
	 * placeholder attribute from it.
	 */
	private int mode;
	@BindView(R.id.share_button)
	ImageView share;

	@BindView(R.id.single_photo)
	SubsamplingScaleImageView scalingImageView;

	@BindView(R.id.photo_prb)
	ProgressBar photo_progressbar;

	/**
	 * Request code for the runtime storage prompt, matched in onRequestPermissionsResult.
	 */
	private final int REQ_PERMISSION = 999;
	/**
	 * Given to CustomPermissionsDialog and matched in onActivityResult to recheck the permission
	 * after the user leaves the dialog's flow.
	 */
	private static final int REQUEST_PERMISSION_SETTING = 101;

	/**
	 * Root of the inflated layout, kept so onDestroyView can release its drawables.
	 */
	private View view;

	@BindView(R.id.video_play_button)
	ImageView videoIconView;

	@BindView(R.id.video_view_layout)
	LinearLayout videoViewLayout;

	@BindView(R.id.photos_view_layout)
	LinearLayout photoViewLayout;

	private String sourcePage;

	/**
	 * Uses the fragment's own requestPermissions, so the answer comes back to this fragment's
	 * onRequestPermissionsResult under REQ_PERMISSION.
	 */
	private void askPermission() {
		requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				REQ_PERMISSION);
	}

	private boolean checkPermission() {
		int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Does nothing without a URL. When offline it only shows a toast; otherwise it shows a toast
	 * and starts DownloadIntentService with the URL under "imageurl".
	 */
	private void downLoadImage() {
		if (!TextUtils.isEmpty(imageUrl)) {
			if (Util.isConnectedToNetwork(getActivity())) {
				Toast.makeText(getActivity(), R.string.image_downloading, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(getActivity(), DownloadIntentService.class);
				intent.putExtra("imageurl", imageUrl);
				Util.startService(getActivity(), intent);
			} else {
				Toast.makeText(getActivity(), getResources().getString(R.string.no_network), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * True while the footer is meant to be shown. The first tap on the photo sets it to false and
	 * hides the footer, and the next tap sets it back and shows it. updateView forces the footer
	 * visible only while it is true.
	 */
	boolean hideHeaderAndFooter = true;

	/**
	 * Replaces the photo layout with the video layout and routes taps on the play icon to
	 * navigateToFullScreenVideo.
	 */
	private void setVideoIcon() {
		photoViewLayout.setVisibility(View.GONE);
		videoViewLayout.setVisibility(View.VISIBLE);
		videoIconView.setVisibility(View.VISIBLE);
		videoIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigateToFullScreenVideo();
			}
		});
	}

	/**
	 * Title and post id stay null when no photo post was passed; imageUrl fills two of the five
	 * share arguments. Any exception is printed and swallowed, so a failed share leaves the screen
	 * open.
	 */
	private void shareImage() {
		try {
			String title = null, postId = null;
			if (photoPost != null) {
				title = photoPost.getTitle();
				postId = photoPost.getPostId();
			}
			NewsShareOthers newsShareOthers = new NewsShareOthers((Activity) context, true);
			newsShareOthers.execute(title, null, imageUrl, postId, imageUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick({R.id.close_button, R.id.video_close_button})
	public void backButton() {
		((Activity) context).onBackPressed();
	}

	/**
	 * Opens the video screen only when a post exists, tagging both the source page and the origin
	 * as "photo".
	 */
	public void navigateToFullScreenVideo() {
		if (post != null) {
			Intent intent = new Intent(context, FullscreenVideoActivity.class);
			intent.putExtra("post.object", post);
			intent.putExtra("post.position.in.list", imagePosition);
			intent.putExtra("source.page", "photo");
			intent.putExtra("origin_previous", "photo");
			context.startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// Only the settings-dialog request is handled; the permission is read again because this
		// callback carries no grant result.
		if (requestCode == REQUEST_PERMISSION_SETTING) {
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				downLoadImage();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A night-mode value of 0 selects the day theme; any other value selects the night theme.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			mode = R.style.AppMainTheme;
		} else {
			mode = R.style.AppMainThemeNight;
		}
		// Without arguments, the fields keep their defaults: null URL and post, position and size
		// 0, and hideAll false.
		if (getArguments() != null) {
			imageUrl = getArguments().getString("image.url");
			photoPost = getArguments().getParcelable("photo.post.object");
			imagePosition = getArguments().getInt("image.position");
			viewpagerSize = getArguments().getInt("viewpager.size");
			hideAll = getArguments().getBoolean("hide.all", false);
			sourcePage = getArguments().getString("source.page");
		}
	}

	/**
	 * Optional post wrapper from "photo.post.object"; it supplies the share title and id, the save
	 * flag, and the underlying post.
	 */
	private PhotoPost photoPost;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.single_photo, container, false);
		ButterKnife.bind(this, view);
		if (photoPost != null) {
			post = photoPost.getPost();
		}
		// Both the minimum scale and the double-tap zoom are expressed as 100 dpi.
		scalingImageView.setMinimumDpi(100);
		scalingImageView.setDoubleTapZoomDpi(100);

		// Throwaway load target, released from the callbacks once loading ends
		final ImageView imageView[] = new ImageView[1];
		// A one-element array lets the callbacks clear the reference even though the local
		// variable is final.
		imageView[0] = new ImageView(context);

		ImageLoader.getInstance().displayImage(imageUrl, imageView[0], Util.getImageDisplayOptions(),
				new ImageLoadingListener() {

					@Override
					public void onLoadingCancelled(String arg0, View arg1) {
						// A cancelled load only hides the progress bar: no image or placeholder is
						// set, and the photo layout is not shown.
						photo_progressbar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String arg0, View arg1, Bitmap bitmap) {
						imageView[0] = null;
						photo_progressbar.setVisibility(View.GONE);
						if (bitmap != null) {
							// if image loading succeeded then set it to ImageView
							// using SubSampling Image View
							scalingImageView.setImage(ImageSource.bitmap(bitmap));
						} else {
							// if image loading failed then set default image from
							// theme to ImageView
							TypedArray ta = scalingImageView.getContext().getTheme()
									.obtainStyledAttributes(mode, new int[]{R.attr.placeholder});
							// Yields 0 when the theme does not define the placeholder attribute.
							int drawableResourceId = ta.getResourceId(0, 0);
							scalingImageView.setImage(ImageSource.resource(drawableResourceId));
							// The TypedArray is recycled after its value is read.
							ta.recycle();
						}
						// The photo layout is made visible only on this path, not on failure or
						// cancellation.
						photoViewLayout.setVisibility(View.VISIBLE);
						// The play button appears only for a video post that was not opened from
						// the "post" source page. For example, with sourcePage "post", the photo
						// stays in view.
						if (post != null && Util.isVideo(post) && !"post".equals(sourcePage)) {
							setVideoIcon();
						}
					}

					@Override
					public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
						// Shows the same placeholder as the null-bitmap case, but leaves the photo
						// layout hidden and never shows the play button.
						imageView[0] = null;
						photo_progressbar.setVisibility(View.GONE);
						TypedArray ta = scalingImageView.getContext().getTheme()
								.obtainStyledAttributes(mode, new int[]{R.attr.placeholder});
						int drawableResourceId = ta.getResourceId(0, 0);
						scalingImageView.setImage(ImageSource.resource(drawableResourceId));
						ta.recycle();
					}

					@Override
					public void onLoadingStarted(String arg0, View arg1) {
						photo_progressbar.setVisibility(View.VISIBLE);
						// Footer and buttons are set up as soon as loading starts, so they show
						// while the progress bar spins. updateView shows the download button
						// only when a photo post was passed and allows saving.
						updateView(photoPost, imagePosition, viewpagerSize);
					}
				});
		return view;

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Drawables are released while the view hierarchy still exists, before the superclass
		// tears the view down.
		Utils.unbindDrawables(view);
		super.onDestroyView();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case REQ_PERMISSION: {
				// An empty result array, which is returned when the request is interrupted, is
				// handled as a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					downLoadImage();
				} else {
					// Permission check
					boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
							Manifest.permission.WRITE_EXTERNAL_STORAGE);

					// When the system would show no rationale, a dialog carrying
					// REQUEST_PERMISSION_SETTING is shown instead of a toast.
					if (!showRationale) {
						CustomPermissionsDialog customPermissionsDialog = new CustomPermissionsDialog(
								REQUEST_PERMISSION_SETTING);
						// The dialog is shown through the activity's framework FragmentManager,
						// not the support one.
						FragmentManager fragmentManager = getActivity().getFragmentManager();
						Bundle args = new Bundle();
						customPermissionsDialog.setArguments(args);
						customPermissionsDialog.show(fragmentManager, "Sample Fragment");
					} else {
						// When a rationale would be shown, the user is only told that permission
						// was not obtained.
						Toast.makeText(getActivity(), "Unable to get Permission", Toast.LENGTH_LONG).show();

					}
				}
			}
		}
	}

	@OnClick(R.id.single_photo)
	public void scalingImageClick() {
		toggleHeaderAndFooter();
	}

	@OnClick(R.id.save_button)
	public void saveImage() {
		// Download starts at once if the permission is already granted; otherwise the request flow
		// resumes in onRequestPermissionsResult.
		boolean getPermission = checkPermission();
		if (getPermission) {
			downLoadImage();
		} else {
			askPermission();
		}
	}

	@OnClick({R.id.share_button, R.id.video_share_button})
	public void sharing() {
		shareImage();
	}

	public void toggleHeaderAndFooter() {
		if (hideHeaderAndFooter) {
			hideHeaderAndFooter = false;
			footer.setVisibility(View.GONE);
		} else {
			hideHeaderAndFooter = true;

			footer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The position and size parameters are not read here. The download button is only ever made
	 * visible here, never hidden, so its starting visibility comes from the layout.
	 */
	public void updateView(PhotoPost photoPost, int position, int totalSize) {
		if (hideHeaderAndFooter) {
			footer.setVisibility(View.VISIBLE);
		}
		if (hideAll) {
			share.setVisibility(View.GONE);
		} else {
			share.setVisibility(View.VISIBLE);
		}
		if (photoPost != null && photoPost.isSave()) {
			download.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Older lifecycle overload; it sets context the same way as onAttach(Context).
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;

	}
}
