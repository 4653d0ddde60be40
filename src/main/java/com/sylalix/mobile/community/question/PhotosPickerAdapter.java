/*
 * Shows the media attached to a post as a grid of rows, plus an add row, over a caller-owned list
 * of PostImage entries. Each entry's type string decides its row: "1" and "2" get the media layout
 * and "3" gets the add layout. Image rows load remote URIs with Universal Image Loader and local
 * ones with Glide, and open a fullscreen preview of the images only. Video rows show a thumbnail
 * and open a fullscreen player. The close button reports the row's position through Callback, and
 * the add row opens the image picker with a limit based on the list size.
 */
package com.sylalix.mobile.community.question;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.question.video.PostImage;
import com.sylalix.mobile.customviews.picker.GifSizeFilter;
import com.sylalix.mobile.customviews.picker.MediaSelection;
import com.sylalix.mobile.customviews.picker.MimeType;
import com.sylalix.mobile.customviews.picker.engine.impl.GlideEngine;
import com.sylalix.mobile.customviews.picker.internal.entity.CaptureStrategy;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.FullscreenVideoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/*
 * Item types: "1" image, "2" video, "3" add button.
 */
public class PhotosPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_BLANK covers null entries and unknown type strings, and onCreateViewHolder gives it the
     * same media layout as TYPE_PHOTO.
     */
    public static int TYPE_BLANK = 0;
    public static int TYPE_PHOTO = 1; // item types "1" and "2"
    public static int TYPE_ADD_IMAGE = 2; // item type "3"


    /**
     * Used to inflate rows, resolve local paths, load images and start the preview, player and
     * picker screens.
     */
    private Activity activity;
    private Callback mCallback;
    //image list
    private ArrayList<PostImage> postImages;
    /**
     * Only compared against "locad", which hides the close button on image rows.
     */
    private String postType;

    /**
     * The list is kept by reference, so the caller's later edits show up once the adapter is
     * notified.
     */
    public PhotosPickerAdapter(Activity activity, ArrayList<PostImage> postImages, String postType) {
        this.activity = activity;
        this.postImages = postImages;
        this.postType = postType;
    }

    @Override
    public int getItemCount() {
        // The add row is itself a type "3" entry in the list, so the count includes it.
        return postImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The emptiness check keeps get() from running on an empty list, and a null entry falls
        // back to type "0", which maps to TYPE_BLANK.
        PostImage postImage = !CollectionUtils.isEmpty(postImages) && postImages.get(position) != null ? postImages.get(position) : null;
        String type = postImage != null ? postImage.getType() : "0";
        if ("1".equals(type) || "2".equals(type)) {
            return TYPE_PHOTO;
        } else if ("3".equals(type)) {
            return TYPE_ADD_IMAGE;
        } else {
            return TYPE_BLANK;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For a null entry both the URI and the type stay null, and the media holder then only
        // sets its close listener.
        Uri photoUri = null;
        String type = null;
        PostImage postImage = !CollectionUtils.isEmpty(postImages) && postImages.get(position) != null ? postImages.get(position) : null;
        if (null != postImage) {
            photoUri = postImage.getUri();
            type = postImage.getType();
        }
        // The holder class decides the branch, not the item type, so blank rows also go to the
        // media holder. The add row receives the full list size, and that size counts the add
        // entry itself.
        if (holder instanceof PhotoAndVideoPickerViewHolder) {
            ((PhotoAndVideoPickerViewHolder) holder).bind(activity, photoUri, type, mCallback, position, postImages);
        } else {
            ((PhotoAndVideoAddPickerViewHolder) holder).bind(activity, postImages.size());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_ADD_IMAGE gets the add layout, and every other view type, blank included, gets
        // the media layout.
        if (viewType == TYPE_ADD_IMAGE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.image_video_picker_add_item, parent, false);
            return new PhotoAndVideoAddPickerViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.image_video_picker_item, parent, false);
            return new PhotoAndVideoPickerViewHolder(view);
        }

    }


    /**
     * The callback is passed into each bind and captured by the close listener, so it must be set
     * before rows are bound. A row bound earlier keeps the old value until it is bound again.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /*Images*/

    private class PhotoAndVideoPickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView closeButtonView;
        public ImageView videoIcon;

        public PhotoAndVideoPickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            closeButtonView = (ImageView) itemView.findViewById(R.id.close_button);
            videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
        }

        /**
         * Any exception inside, such as a null URI reaching toString(), is caught and printed, and
         * the row is left partly configured.
         */
        public void bind(final Activity activity, Uri photoUri, String type, Callback mCallback, int position,
                         final ArrayList<PostImage> postImages) {

            try {
                if ("1".equals(type)) {
                    videoIcon.setVisibility(View.GONE);
                    // The close button is hidden for images only in this mode. Video rows hide it
                    // in every mode.
                    if ("locad".equals(postType)) {
                        closeButtonView.setVisibility(View.GONE);
                    } else {
                        closeButtonView.setVisibility(View.VISIBLE);
                    }
                    // URIs starting with "http" are treated as remote and shown by the Universal
                    // Image Loader singleton. Any other URI is loaded by Glide from a file path.
                    if (photoUri.toString().startsWith("http")) {
                        ImageLoader.getInstance().displayImage(photoUri.toString(), imageView);
                    } else {
                        String path = "";
                        // A URI string containing ".jpg" is used as the path as it stands.
                        // Otherwise the path is resolved through Utils.getPathFromUri, and if that
                        // gives an empty path nothing is loaded.
                        if (photoUri.toString().contains(".jpg")) {
                            path = photoUri.toString();
                        } else {
                            path = Utils.getPathFromUri(activity, photoUri);
                        }
                        if (!TextUtils.isEmpty(path)) {
                            Glide.with(activity).load(path).error(R.drawable.placeholder).into(imageView);
                        }
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview is built at click time from the live list, keeping only
                            // type "1" entries in list order, so it reflects any additions or
                            // removals since the bind.
                            ArrayList<PostImage> previewList = new ArrayList<>();
                            if (!CollectionUtils.isEmpty(postImages)) {
                                for (PostImage postImage : postImages) {
                                    if (postImage != null && postImage.getType().equals("1")) {
                                        previewList.add(postImage);
                                    }
                                }
                            }

                            // the preview list holds images only, so skip the video's slot
                            int previewPosition = 0;
                            // The index counts only the images placed before this one. For example,
                            // with one video before this image at position 2, the preview opens at
                            // index 1.
                            for (int i = 0; i < position && i < postImages.size(); i++) {
                                if (postImages.get(i) != null && "1".equals(postImages.get(i).getType())) {
                                    previewPosition++;
                                }
                            }
                            // The preview screen receives the filtered image list under
                            // "photo.preview.list" and the start index under "position.in.list".
                            Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                            Bundle previewbundle = new Bundle();
                            previewbundle.putParcelableArrayList("photo.preview.list", previewList);
                            intent.putExtras(previewbundle);
                            intent.putExtra("position.in.list", previewPosition);
                            activity.startActivity(intent);
                        }
                    });
                } else if ("2".equals(type)) {
                    // Video rows get no visible close button, although the listener below is still
                    // attached.
                    closeButtonView.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.VISIBLE);
                    // The thumbnail is taken from the URI's path, not its full string. If
                    // ThumbnailUtils cannot decode the video it returns null, and the image view
                    // is cleared.
                    Bitmap videoThumbNail = createVideoThumbNail(photoUri.getPath());
                    imageView.setImageBitmap(videoThumbNail);
                    // Only the play icon opens the player, and tapping the thumbnail does nothing.
                    videoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, FullscreenVideoActivity.class);
                            intent.putExtra("video.type", "98");
                            intent.putExtra("video.url", photoUri.getPath());
                            // Passes the adapter position of this row, which counts images and the
                            // add row as well as videos.
                            intent.putExtra("post.position.in.list", position);
                            activity.startActivity(intent);
                        }
                    });
                }
                // The listener is attached for every type, including blank rows. It reports the
                // position from the last bind, so the adapter must be rebound after a removal for
                // the positions to stay correct.
                closeButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onRemoveCell(position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * MICRO_KIND asks for the smallest thumbnail size, and the decode runs on the calling thread
     * during bind.
     */
    public static Bitmap createVideoThumbNail(String url) {
        return ThumbnailUtils.createVideoThumbnail(url, MediaStore.Video.Thumbnails.MICRO_KIND);
    }

    private static class PhotoAndVideoAddPickerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The request code handed to forResult, by which the picker's result can be recognised.
         */
        private static final int REQUEST_CODE_CHOOSE = 23;
        private ImageView addButtonView;

        public PhotoAndVideoAddPickerViewHolder(View itemView) {
            super(itemView);
            addButtonView = (ImageView) itemView.findViewById(R.id.add_button);
        }

        public void bind(final Activity activity, int size) {

            // size counts the add entry, so 10 - size equals 9 minus the number of media entries.
            // For example, three images plus the add row give size 4, and maxSize becomes 6,
            // capping the total at 9. With only the add row, size is 1 and maxSize is again 9, the
            // same as the size 0 branch.
            final int maxSize;
            if (size == 0) {
                //first time
                maxSize = 9;
            } else {
                maxSize = 10 - size;
            }

            // The listener is on the whole row, so a tap anywhere on it opens the picker.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offers images only and allows camera capture saved through the given
                    // file-provider authority. It locks the picker to portrait and passes maxSize
                    // as the selection limit.
                    MediaSelection.from(activity)
                            .choose(MimeType.ofImage(), false)
                            .countable(true)
                            .capture(true)
                            .captureStrategy(
                                    new CaptureStrategy(true, "com.sylalix.mobile.fileprovider", "PVImages"))
                            .maxSelectable(maxSize)
                            .addFilter(new GifSizeFilter(320, 320, 5242880))
                            .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showSingleMediaType(true)
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true)
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            });
        }
    }
    /*Images End*/

    public interface Callback {
        /**
         * which is the adapter position captured when the row was bound.
         */
        public void onRemoveCell(int which);
    }


}
