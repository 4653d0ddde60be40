/*
 * Reads the source Uri and CropImageOptions from the intent bundle, sets up the crop view from the
 * options, then decodes the source downsampled and turned upright from its EXIF orientation.
 * Cropping writes the window's pixels to a new cache file, whose Uri goes back under RESULT_OK.
 * Any failure on the way instead returns a CropResult holding the exception, with
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE. The crop action is a menu item, plus an added button when
 * there is no support action bar.
 */
package com.sylalix.mobile.imagecropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.databinding.CropImageActivityBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen: shows the source image of CROP_IMAGE_EXTRA_BUNDLE with a crop window; the crop
 * button saves the window's part to a file in the cache and returns it as a CropResult.
 */
public class CropImageActivity extends BaseAppCompatActivity {

    /**
     * This caps the decoded bitmap's longer side, in pixels, which keeps memory bounded for large
     * photos.
     */
    private static final int MAX_SIDE = 2048;

    private CropImageActivityBinding binding;
    private CropImageOptions options;
    private Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no bundle, source stays null and loadBitmap throws, so the screen finishes with an
        // error. Options fall back to the defaults.
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        }
        if (options == null) {
            options = new CropImageOptions();
        }
        if (!TextUtils.isEmpty(options.activityTitle)) {
            setTitle(options.activityTitle);
        }
        binding.cropImageView.setGuidelines(options.guidelines);
        binding.cropImageView.setFixedAspectRatio(options.fixAspectRatio, options.aspectRatioX, options.aspectRatioY);
        // With a fixed ratio the rectangle and square toggles are hidden, so the caller's ratio
        // cannot be changed.
        if (options.fixAspectRatio) {
            binding.rectSquareCropLayout.setVisibility(View.GONE);
            binding.rectangleCrop.setVisibility(View.GONE);
            binding.squareCrop.setVisibility(View.GONE);
        } else {
            // Each toggle calls setFixedAspectRatio, which also resets the crop window to its
            // starting size.
            binding.rectangleCrop.setOnClickListener(v -> binding.cropImageView.setFixedAspectRatio(false, 1, 1));
            binding.squareCrop.setOnClickListener(v -> binding.cropImageView.setFixedAspectRatio(true, 1, 1));
        }
        // A Button is added to the root layout as a second way to crop when no support action bar
        // exists.
        if (getSupportActionBar() == null) {
            Button crop = new Button(this);
            crop.setText(cropTitle());
            crop.setOnClickListener(v -> cropAndFinish());
            binding.getRoot().addView(crop);
        }
        try {
            binding.cropImageView.setImageBitmap(loadBitmap(source));
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The Menu.FIRST id is what onOptionsItemSelected matches. An icon is set only when the
        // options name a nonzero resource.
        MenuItem item = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, cropTitle());
        if (options != null && options.cropMenuCropButtonIcon != 0) {
            item.setIcon(options.cropMenuCropButtonIcon);
        }
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            cropAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Falls back to the platform's "OK" string when no title is given.
     */
    private CharSequence cropTitle() {
        return options != null && !TextUtils.isEmpty(options.cropMenuCropButtonTitle)
                ? options.cropMenuCropButtonTitle : getString(android.R.string.ok);
    }

    private void cropAndFinish() {
        Bitmap cropped = binding.cropImageView.getCroppedImage();
        if (cropped == null) {
            finishWithError(new IllegalStateException("nothing to crop"));
            return;
        }
        // Only PNG gets ".png"; every other format is named ".jpg".
        String extension = options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        // The millisecond timestamp gives each crop its own file name in the cache directory.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + extension);
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(options.outputCompressFormat, 90, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImageView.CropResult(Uri.fromFile(file), null));
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImageView.CropResult(null, error));
        // CropImage.getActivityResult still reads the CropResult under this code, so callers get
        // the exception from getError.
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }

    /** Decodes the image at most MAX_SIDE pixels on its long side, upright as the camera saw it. */
    private Bitmap loadBitmap(Uri uri) throws IOException {
        if (uri == null)
            throw new IOException("no image to crop");
        // The first pass reads only the image size; no pixels are allocated.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // Example: a 4000x3000 image gives 4000 > 2048, then 4000/2 = 2000, which fits, so the
        // sample size is 2 and the bitmap is about 2000x1500. If the size could not be read, both
        // sides are -1, the loop does not run, and the null decode below throws.
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        // The stream is reopened because the bounds pass consumed the first one.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null)
            throw new IOException("cannot decode " + uri);
        int degrees = 0;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in != null) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // Orientations other than these three rotations map to 0 and leave the bitmap as
                // decoded.
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            }
        } catch (IOException ignored) {
            // No readable EXIF data: the image is shown as decoded.
        }
        if (degrees == 0)
            return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The rotated copy swaps width and height for 90 and 270 degrees, and filtering smooths
        // the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
