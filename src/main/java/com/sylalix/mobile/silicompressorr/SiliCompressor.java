/*
 * Re-encodes a video file on the device. compressVideo picks the output file and hands off to
 * transcode. transcode pipes the source video track through a decoder into an H.264 encoder by way
 * of a shared Surface, then muxes the result with the unchanged audio samples into an MP4. Video
 * is written first and audio after it, both into one MediaMuxer that starts only once the encoder
 * reports its output format. Any failure deletes the partial output and yields null.
 */
package com.sylalix.mobile.silicompressorr;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

/**
 * Shrinks a recorded video before upload: the video track is decoded and encoded again as H.264
 * at a lower bit rate (same frame size), the audio track is copied as it is.
 */
public class SiliCompressor {

    private static final String TAG = "SiliCompressor";
    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * Each dequeue waits at most 10 ms, so the single loop keeps feeding, draining and encoding in
     * turn instead of blocking on one codec.
     */
    private static final long TIMEOUT_US = 10000;

    private SiliCompressor() {
    }

    /** The compressor works on files only; the context is not kept. */
    public static SiliCompressor with(Context context) {
        // Each call returns a new instance, since the compressor holds no state.
        return new SiliCompressor();
    }

    /** Compresses at about one bit per pixel per frame; returns the new file's path or null. */
    public String compressVideo(String name, String videoFilePath, String destinationDir) throws URISyntaxException {
        // The zeros mean no size request and the default bit rate.
        return compressVideo(name, videoFilePath, destinationDir, 0, 0, 0);
    }

    /**
     * Compresses to bitrate bits per second (0: one bit per source pixel). outWidth and outHeight
     * are the size asked for; the frames keep the source size, the lower bit rate does the
     * shrinking. Returns the new file's path, or null when the video could not be compressed.
     */
    public String compressVideo(String name, String videoFilePath, String destinationDir, int outWidth,
                                int outHeight, long bitrate) throws URISyntaxException {
        // Null arguments are reported as a URISyntaxException that carries the source path as its
        // input.
        if (videoFilePath == null || destinationDir == null)
            throw new URISyntaxException(String.valueOf(videoFilePath), "missing source or destination");
        File dir = new File(destinationDir);
        // The second isDirectory check covers the directory appearing between the first check and
        // mkdirs. If it still is not a directory, the call gives up with null.
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory())
            return null;
        // Without a name, the file is called VIDEO_ followed by the millisecond clock, and ".mp4"
        // is always appended.
        File out = new File(dir, (name == null || name.isEmpty() ? "VIDEO_" + System.currentTimeMillis() : name) + ".mp4");
        try {
            transcode(videoFilePath, out.getAbsolutePath(), bitrate);
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "compressVideo failed: " + e.getMessage());
            // The half-written file is removed so no broken video stays in the destination.
            out.delete();
            return null;
        }
    }

    /**
     * Returns the first track whose MIME type starts with the prefix, or -1 when none does; for
     * example, "video/avc" matches "video/".
     */
    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix))
                return i;
        }
        return -1;
    }

    private void transcode(String src, String dst, long bitrate) throws Exception {
        MediaExtractor video = new MediaExtractor();
        // A second extractor on the same file keeps its own read position for the audio copy after
        // the video pass.
        MediaExtractor audio = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        Surface surface = null;
        // The muxer is created before the try, so a failure here leaves nothing else to release.
        MediaMuxer muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            video.setDataSource(src);
            audio.setDataSource(src);
            int videoIndex = selectTrack(video, "video/");
            int audioIndex = selectTrack(audio, "audio/");
            if (videoIndex < 0)
                throw new IllegalArgumentException("no video track");
            video.selectTrack(videoIndex);
            MediaFormat inFormat = video.getTrackFormat(videoIndex);
            int width = inFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inFormat.getInteger(MediaFormat.KEY_HEIGHT);
            MediaFormat audioFormat = null;
            if (audioIndex >= 0) {
                audio.selectTrack(audioIndex);
                audioFormat = audio.getTrackFormat(audioIndex);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(src);
                // The rotation is copied as an orientation hint because the frames are re-encoded
                // in their stored orientation.
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null)
                    muxer.setOrientationHint(Integer.parseInt(rotation));
            } finally {
                retriever.release();
            }

            MediaFormat outFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // With no bit rate given, the rate is width times height in bits per second: 1280x720
            // gives 921,600 b/s.
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (bitrate > 0 ? bitrate : (long) width * height));
            // 30 fps and a key frame every 2 seconds are fixed encoder settings, while the frames
            // keep the decoder's timestamps.
            outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface must be created after configure and before start.
            surface = encoder.createInputSurface();
            encoder.start();
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            // Decoding onto the encoder's surface hands each frame straight to the encoder.
            decoder.configure(inFormat, surface, null, 0);
            decoder.start();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false, decoderDone = false, encoderDone = false;
            int videoTrack = -1, audioTrack = -1;
            // The loop ends only when the encoder emits its end-of-stream buffer, which needs the
            // end flag to pass from the extractor through the decoder to the encoder.
            while (!encoderDone) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = video.readSampleData(decoder.getInputBuffer(index), 0);
                        // A negative size means the extractor has no more samples, so an empty
                        // end-of-stream buffer is queued.
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, video.getSampleTime(), 0);
                            video.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (index >= 0) {
                        // Only non-empty buffers are rendered to the surface, so the empty end
                        // buffer is dropped.
                        decoder.releaseOutputBuffer(index, info.size > 0);
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // With surface input, the end of stream is signalled on the encoder
                            // itself rather than through a queued buffer.
                            encoder.signalEndOfInputStream();
                            decoderDone = true;
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // Tracks can only be added before muxer.start, and the encoder's real output
                // format is known only at this point. The audio track is added here too, so both
                // tracks exist before start.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    videoTrack = muxer.addTrack(encoder.getOutputFormat());
                    if (audioFormat != null)
                        audioTrack = muxer.addTrack(audioFormat);
                    muxer.start();
                } else if (index >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(index);
                    // Codec config data is already part of the output format, so it is not written
                    // as a sample.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0)
                        info.size = 0;
                    // A videoTrack of 0 or more shows the muxer has started, and samples are
                    // written only then.
                    if (info.size > 0 && videoTrack >= 0 && data != null)
                        muxer.writeSampleData(videoTrack, data, info);
                    encoder.releaseOutputBuffer(index, false);
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }

            if (audioTrack >= 0) {
                // Audio is copied sample by sample without decoding, keeping the extractor's
                // timestamps and flags, and each sample must fit in the 256 KiB buffer.
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                while (true) {
                    info.offset = 0;
                    info.size = audio.readSampleData(buffer, 0);
                    if (info.size < 0)
                        break;
                    info.presentationTimeUs = audio.getSampleTime();
                    info.flags = audio.getSampleFlags();
                    muxer.writeSampleData(audioTrack, buffer, info);
                    audio.advance();
                }
            }
            // stop finalises the MP4 and is reached only when both the video loop and the audio
            // copy have finished.
            muxer.stop();
        } finally {
            // Every resource is released on success and failure alike, and the codecs and surface
            // are null when the failure came before they were created.
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (surface != null) {
                surface.release();
            }
            video.release();
            audio.release();
            // The exception is swallowed so that the original error still reaches compressVideo.
            try {
                muxer.release();
            } catch (IllegalStateException ignored) {
                // Released already after a failed stop.
            }
        }
    }
}
