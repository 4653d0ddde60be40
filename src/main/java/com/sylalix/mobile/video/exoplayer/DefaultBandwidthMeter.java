/*
 * Implements ExoPlayer's BandwidthMeter by being the transfer listener of the player's data
 * sources. Full-speed network transfers open a sample on the first concurrent stream and close one
 * on each end, with bytes counted in between. Each closed sample goes into a SlidingPercentile,
 * and once enough time or bytes have been sampled the estimate becomes the chosen percentile. The
 * four transfer callbacks are also forwarded to a ChunkTransferListener, which supplies each
 * sample's elapsed time; the synchronized methods guard the shared counters.
 */
package com.sylalix.mobile.video.exoplayer;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;
import com.sylalix.mobile.video.exoplayer.SlidingPercentile.Chunk;
import com.sylalix.mobile.video.exoplayer.SlidingPercentile.Sample;

import java.util.ArrayList;
import java.util.List;

/**
 * Estimates the bitrate from the player's network reads: each transfer gives a sample whose time
 * is the sum of its chunks (ChunkTransferListener), and the estimate is the configured percentile
 * of the samples in the sliding window.
 */
public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener, ChunkTransferListener.ChunkReadyListener {

    /**
     * Reported until the first estimate is made: 1,000,000 bits per second.
     */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;
    /**
     * Passed to SlidingPercentile as the size of its window.
     */
    public static final int DEFAULT_SLIDING_WINDOW_MAX_WEIGHT = 2000;
    public static final float DEFAULT_PERCENTILE = 0.5f;
    /**
     * The estimate leaves its initial value only after 2000 ms of sampled time or 512 KiB of
     * sampled bytes in total, whichever comes first.
     */
    private static final int ELAPSED_MILLIS_FOR_ESTIMATE = 2000;
    private static final int BYTES_TRANSFERRED_FOR_ESTIMATE = 512 * 1024;

    public static final class Builder {
        private int slidingWindowMaxWeight = DEFAULT_SLIDING_WINDOW_MAX_WEIGHT;
        private float percentile = DEFAULT_PERCENTILE;

        public Builder(Context context) {
        }

        public Builder setSlidingWindowMaxWeight(int slidingWindowMaxWeight) {
            this.slidingWindowMaxWeight = slidingWindowMaxWeight;
            return this;
        }

        public Builder setPercentile(float percentile) {
            this.percentile = percentile;
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(slidingWindowMaxWeight, percentile);
        }
    }

    /**
     * Pairs a listener with the handler its callbacks are posted to.
     */
    private static final class ListenerEntry {
        final Handler handler;
        final EventListener listener;

        ListenerEntry(Handler handler, EventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    private final List<ListenerEntry> listeners = new ArrayList<>();
    private final SlidingPercentile slidingPercentile;
    private final float percentile;
    private final Clock clock = Clock.DEFAULT;
    private final ChunkTransferListener chunkTransferListener;

    private int streamCount;
    private long sampleStartTimeMs;
    private long sampleBytesTransferred;
    private long totalElapsedTimeMs;
    private long totalBytesTransferred;
    /**
     * Written and read under the same lock, getBitrateEstimate being synchronized.
     */
    private long bitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;

    private DefaultBandwidthMeter(int slidingWindowMaxWeight, float percentile) {
        this.slidingPercentile = new SlidingPercentile(slidingWindowMaxWeight);
        this.percentile = percentile;
        this.chunkTransferListener = new ChunkTransferListener(clock, this);
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Nullable
    @Override
    public TransferListener getTransferListener() {
        // The meter itself receives the transfer callbacks and passes each on to the chunk
        // listener.
        return this;
    }

    @Override
    public synchronized void addEventListener(Handler eventHandler, EventListener eventListener) {
        // Removing first means adding a listener twice keeps one entry, with the newer handler.
        removeEventListener(eventListener);
        listeners.add(new ListenerEntry(eventHandler, eventListener));
    }

    @Override
    public synchronized void removeEventListener(EventListener eventListener) {
        // Going backwards keeps the indices valid while removing; listeners are compared by
        // identity.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).listener == eventListener) {
                listeners.remove(i);
            }
        }
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        chunkTransferListener.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (isFullSpeedNetwork(dataSpec, isNetwork)) {
            // Only the first of overlapping streams starts the sample clock, so concurrent reads
            // share one sample.
            if (streamCount == 0) {
                sampleStartTimeMs = clock.elapsedRealtime();
            }
            streamCount++;
        }
        chunkTransferListener.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (isFullSpeedNetwork(dataSpec, isNetwork)) {
            sampleBytesTransferred += bytesTransferred;
        }
        chunkTransferListener.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // streamCount > 0 skips an end that had no matching full-speed start.
        if (isFullSpeedNetwork(dataSpec, isNetwork) && streamCount > 0) {
            long nowMs = clock.elapsedRealtime();
            // The elapsed time comes from the chunk listener, which is given both the current and
            // the start time.
            int sampleElapsedTimeMs = chunkTransferListener.getSampleElapsedTimeMs(nowMs, sampleStartTimeMs);
            totalElapsedTimeMs += sampleElapsedTimeMs;
            totalBytesTransferred += sampleBytesTransferred;
            // A zero-length sample yields no rate and is skipped, though its bytes and time still
            // count toward the totals.
            if (sampleElapsedTimeMs > 0) {
                Sample sample = new Sample();
                // Weight is the square root of the bytes: 1,000,000 bytes weigh 1000 and 10,000
                // bytes weigh 100, so large samples count more, but not in proportion.
                sample.weight = (int) Math.sqrt(sampleBytesTransferred);
                // Bits per second are bytes times 8 times 1000 over elapsed milliseconds; 250,000
                // bytes in 500 ms give 4,000,000.
                sample.value = (sampleBytesTransferred * 8000f) / sampleElapsedTimeMs;
                sample.startTime = sampleStartTimeMs;
                sample.endTime = nowMs;
                sample.rawBytes = sampleBytesTransferred;
                slidingPercentile.addSample(sample);
                chunkTransferListener.onNewSample(dataSpec, sample, sampleStartTimeMs, nowMs, slidingPercentile.samples());
                if (totalElapsedTimeMs >= ELAPSED_MILLIS_FOR_ESTIMATE || totalBytesTransferred >= BYTES_TRANSFERRED_FOR_ESTIMATE) {
                    bitrateEstimate = (long) slidingPercentile.getPercentile(percentile);
                }
                // Listeners hear of every sample, with the estimate as it stands, even before the
                // threshold is reached.
                notifyBandwidthSample(sampleElapsedTimeMs, sampleBytesTransferred, bitrateEstimate);
            }
            // The next sample starts now from zero bytes, so while other streams stay open the
            // following end measures only from this point.
            streamCount--;
            sampleStartTimeMs = nowMs;
            sampleBytesTransferred = 0;
        }
        chunkTransferListener.onTransferEnd(source, dataSpec, isNetwork);
    }

    @Override
    public void onChunkReady(DataSource dataSource, DataSpec dataSpec, Chunk chunk) {
        // the finished chunks are summed when the sample closes (getSampleElapsedTimeMs)
    }

    private void notifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrate) {
        // Each callback is posted to its listener's own handler rather than run on the transfer
        // thread.
        for (ListenerEntry entry : new ArrayList<>(listeners)) {
            entry.handler.post(() -> entry.listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrate));
        }
    }

    private static boolean isFullSpeedNetwork(DataSpec dataSpec, boolean isNetwork) {
        // Reads flagged as possibly not using full network speed stay out of the samples but are
        // still forwarded to the chunk listener.
        return isNetwork && !dataSpec.isFlagSet(DataSpec.FLAG_MIGHT_NOT_USE_FULL_NETWORK_SPEED);
    }
}
