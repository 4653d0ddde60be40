package com.sylalix.mobile.videotrimmer.utils;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Cuts the part between startMs and endMs out of a video into a new mp4, copying the audio and
 * video samples as they are (no re-encoding; the cut starts at the key frame before startMs).
 */
public class TrimVideoUtils {

    private final String srcPath;
    private final String dstDir;
    private final long startMs;
    private final long endMs;

    public TrimVideoUtils(String srcPath, String dstDir, long startMs, long endMs) {
        this.srcPath = srcPath;
        this.dstDir = dstDir;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /** Uri of the trimmed file, or null when the source cannot be read. */
    public Uri trim() throws IOException {
        File dir = new File(dstDir != null ? dstDir : new File(srcPath).getParent());
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory())
            return null;
        File dst = new File(dir, "trimmed_" + System.currentTimeMillis() + ".mp4");
        long end = endMs > startMs ? endMs : Long.MAX_VALUE / 1000;
        return copySamples(srcPath, dst.getAbsolutePath(), startMs * 1000, end * 1000) ? Uri.fromFile(dst) : null;
    }

    /** Copies the samples from startUs up to endUs of every audio and video track into dstPath. */
    @SuppressLint("WrongConstant")
    public static boolean copySamples(String srcPath, String dstPath, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] muxerTracks = new int[trackCount];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                muxerTracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    muxerTracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(srcPath);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            muxer.start();
            if (startUs > 0) {
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0)
                    break;
                info.presentationTimeUs = extractor.getSampleTime();
                if (info.presentationTimeUs > endUs)
                    break;
                info.flags = extractor.getSampleFlags();
                int track = muxerTracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (IllegalStateException | IllegalArgumentException e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (IllegalStateException ignored) {
                    // Already released after a failed stop.
                }
            }
        }
    }
}
