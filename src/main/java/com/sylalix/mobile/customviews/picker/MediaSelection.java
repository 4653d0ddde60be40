package com.sylalix.mobile.customviews.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.sylalix.mobile.customviews.picker.engine.impl.GlideEngine;
import com.sylalix.mobile.customviews.picker.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Picks images or videos for a post: from(activity), set the options, then forResult(code) opens
 * the system's document picker for the chosen media types (several items when maxSelectable is
 * above 1). obtainResult reads the picked items back in onActivityResult. The options that only
 * shape an in-app grid (counting, capture, thumbnails, GIF limits, original size) are accepted
 * and left to the system picker.
 */
public final class MediaSelection {

    private final Activity activity;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private int maxSelectable = 1;

    private MediaSelection(Activity activity) {
        this.activity = activity;
    }

    public static MediaSelection from(Activity activity) {
        return new MediaSelection(activity);
    }

    /** Picked items in the order the picker returned them; empty when nothing was picked. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null)
            return uris;
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public MediaSelection choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MediaSelection countable(boolean countable) {
        return this;
    }

    public MediaSelection capture(boolean enable) {
        return this;
    }

    public MediaSelection captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public MediaSelection maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public MediaSelection addFilter(GifSizeFilter filter) {
        return this;
    }

    public MediaSelection gridExpectedSize(int size) {
        return this;
    }

    public MediaSelection restrictOrientation(int orientation) {
        return this;
    }

    public MediaSelection thumbnailScale(float scale) {
        return this;
    }

    public MediaSelection imageEngine(GlideEngine imageEngine) {
        return this;
    }

    public MediaSelection showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public MediaSelection originalEnable(boolean enable) {
        return this;
    }

    public MediaSelection maxOriginalSize(int size) {
        return this;
    }

    public MediaSelection autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    /** Opens the picker; the result comes to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        if (activity == null)
            return;
        boolean images = MimeType.ofImage().containsAll(mimeTypes);
        boolean videos = MimeType.ofVideo().containsAll(mimeTypes);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(images ? "image/*" : videos ? "video/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
