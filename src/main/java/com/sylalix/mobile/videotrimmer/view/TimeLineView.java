package com.sylalix.mobile.videotrimmer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Strip of frames taken evenly across a video, drawn side by side. */
public class TimeLineView extends View {

    private final List<Bitmap> frames = new ArrayList<>();
    private final Rect dst = new Rect();
    private Thread loader;

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Takes the frames of the video at path in the background and draws them when ready. */
    public void setVideo(final String path) {
        if (loader != null) {
            loader.interrupt();
        }
        final int height = getHeight() > 0 ? getHeight() : getSuggestedHeight();
        final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        loader = new Thread(() -> {
            List<Bitmap> loaded = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationUs = (durationText != null ? Long.parseLong(durationText) : 0) * 1000;
                int count = Math.max(1, (int) Math.ceil(width / (float) height));
                for (int i = 0; i < count && !Thread.currentThread().isInterrupted(); i++) {
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        loaded.add(Bitmap.createScaledBitmap(frame, height, height, true));
                    }
                }
            } catch (RuntimeException e) {
                // An unreadable video leaves the strip empty.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing more to free.
                }
            }
            post(() -> {
                frames.clear();
                frames.addAll(loaded);
                invalidate();
            });
        });
        loader.start();
    }

    private int getSuggestedHeight() {
        return (int) (48 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getHeight();
        for (int i = 0; i < frames.size(); i++) {
            dst.set(i * size, 0, (i + 1) * size, size);
            canvas.drawBitmap(frames.get(i), null, dst, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (loader != null) {
            loader.interrupt();
        }
        super.onDetachedFromWindow();
    }
}
