package com.sylalix.mobile.video.exoplayer;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;
import com.sylalix.mobile.video.exoplayer.SlidingPercentile.Chunk;
import com.sylalix.mobile.video.exoplayer.SlidingPercentile.Sample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Splits network reads into chunks separated by idle gaps longer than chunkGap and hands each
 * finished chunk to the listener.
 */
class ChunkTransferListener implements TransferListener {
    private static final long DEFAULT_CHUNK_GAP = 1000;
    private final Clock clock;
    private long lastSampleBytesTransferredTimeMs;
    private long chunkGap = DEFAULT_CHUNK_GAP;
    private HashMap<String, UriBandwidthMeter> uriMeters = new HashMap<String, UriBandwidthMeter>();
    private List<Chunk> sampleChunks = new ArrayList<Chunk>();
    private Chunk onGoingChunk = null;
    private ChunkReadyListener listener;


    public ChunkTransferListener(Clock clock, ChunkReadyListener listener) {
        this.clock = clock;
        this.listener = listener;
    }


    /**
     * There is one meter per URI string, created once. Each call resets only the per-sample fields
     * and keeps samples and totals.
     */
    private void initOrResetUriBandwidthMeter(DataSpec dataSpec) {
        UriBandwidthMeter uriMeter = uriMeters.get(dataSpec.uri.toString());
        if (uriMeter == null) {
            uriMeter = new UriBandwidthMeter();
            uriMeter.url = dataSpec.uri.toString();
            uriMeter.createdAt = clock.elapsedRealtime();
            uriMeters.put(dataSpec.uri.toString(), uriMeter);
        }
        uriMeter.resetSampleFields();
    }

    private static boolean isTransferAtFullNetworkSpeed(DataSpec dataSpec, boolean isNetwork) {
        // Only network reads without FLAG_MIGHT_NOT_USE_FULL_NETWORK_SPEED count, since throttled
        // reads would understate throughput.
        return isNetwork && !dataSpec.isFlagSet(DataSpec.FLAG_MIGHT_NOT_USE_FULL_NETWORK_SPEED);
    }

    public int getSampleElapsedTimeMs(long currentTime, long sampleStartTimeMs) {
        long sampleElapsedTimeMs = 0;

        for (Chunk chunk : sampleChunks) {
            sampleElapsedTimeMs += chunk.duration();
        }

        if (sampleElapsedTimeMs == 0) {
            //if none of the chunks satisfies gap it could be because our chunkGap is too short
            //we throw the elapsed time from the beginning of sample if this happens
            //else sample would be ignored
            sampleElapsedTimeMs = (int) (currentTime - sampleStartTimeMs);
        }

        String message = "getSampleElapsedTimeMs " + sampleElapsedTimeMs;

        return (int) sampleElapsedTimeMs;
    }


    /**
     * Groups transferred bytes into chunks separated by gaps longer than chunkGap.
     */
    @Override
    public void onBytesTransferred(DataSource dataSource, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (!isTransferAtFullNetworkSpeed(dataSpec, isNetwork)) {
            return;
        }

        long timeMs = clock.elapsedRealtime();

        // Zero means no bytes seen yet, so the first read seeds the timestamp instead of counting
        // as a gap.
        if (lastSampleBytesTransferredTimeMs == 0) {
            lastSampleBytesTransferredTimeMs = timeMs;
        }

        //we end a chunk if the gap of chunkEndTime and current chunkTime > gap
        // and start a new one
        if (timeMs - lastSampleBytesTransferredTimeMs > chunkGap) {
            //finish current chunk
            if (onGoingChunk != null) {
                // A chunk is reported only when bytes arrive after the gap. With chunkGap 1000 and
                // reads at 0, 400 and 1500 ms, the gap is 1100, so the 0–400 chunk is reported and
                // a new one starts at 1500. A gap of exactly 1000 keeps the same chunk.
                listener.onChunkReady(dataSource, dataSpec, onGoingChunk);
            }

            onGoingChunk = null;
        }

        if (onGoingChunk == null) {
            onGoingChunk = new Chunk();
            onGoingChunk.createdTimeMs = timeMs;
            // The chunk joins sampleChunks when it is created, so the current sample already
            // includes the chunk still being filled.
            sampleChunks.add(onGoingChunk);
        }


        onGoingChunk.bytesTransferred += bytesTransferred;
        onGoingChunk.lastTransferredTimeMs = clock.elapsedRealtime();
        lastSampleBytesTransferredTimeMs = clock.elapsedRealtime();
    }


    public void onNewSample(DataSpec dataSpec, Sample sample, long startTimeMs, long endTimeMs, List<Sample> currentSamples) {
        // The list is copied before clearing, so the sample keeps its chunks. The next read starts
        // a new chunk, but the gap is still measured from the last read of the previous sample.
        sample.chunks = new ArrayList<Chunk>(sampleChunks);
        sampleChunks.clear();
        onGoingChunk = null;
    }


    @Override
    public void onTransferEnd(DataSource dataSource, DataSpec dataSpec, boolean isNetwork) {
        UriBandwidthMeter uriMeter = uriMeters.get(dataSpec.uri.toString());
        String message = "-Iteration # " + (uriMeter != null ? uriMeter.samples() : null) + " reached end for uri " + dataSpec.uri;

        if (!isTransferAtFullNetworkSpeed(dataSpec, isNetwork)) {
            String noNetworkMessage = "entered End no internet" + ";" + dataSpec.uri;
        }
    }


    @Override
    public void onTransferInitializing(DataSource dataSource, DataSpec dataSpec, boolean isNetwork) {
        String message = "entered Init" + ";" + dataSpec.uri;
    }


    @Override
    public void onTransferStart(DataSource dataSource, DataSpec dataSpec, boolean isNetwork) {
        String message = "entered Start" + ";" + dataSpec.uri;

        if (!isTransferAtFullNetworkSpeed(dataSpec, isNetwork)) {
            String noNetworkMessage = "entered Star no internet" + ";" + dataSpec.uri;
        }
    }


    public void setChunkGap(long gapMs) {
        this.chunkGap = gapMs;
    }

    interface ChunkReadyListener {
        long DEFAULT_CHUNK_IGNORE_BYTES = 1024;
        long DEFAULT_CHUNK_IGNORE_DURATION = 25;

        void onChunkReady(DataSource dataSource, DataSpec dataSpec, Chunk chunk);
    }


    /**
     * Transfer statistics for a single URI.
     */
    static class UriBandwidthMeter {
        public String url;
        public long createdAt;
        public long startedAt;
        public long endedAt;
        public long totalBytesTransferred;
        public float sampleBytesTransferred;
        public long lastSampleBytesTransferredTimeMs;
        public long sampleStartTimeMs;
        public Chunk onGoingChunk;
        private List<Sample> samples = new ArrayList<Sample>();
        private List<Chunk> sampleChunks = new ArrayList<Chunk>();
        private int index;

        public void addChunk(Chunk chunk) {
            sampleChunks.add(chunk);
        }

        /**
         * add samples to the samples list
         * @param sample
         */
        public void addSample(Sample sample) {
            // Indexes run 0, 1, 2 in the order samples are added.
            sample.index = index++;
            samples.add(sample);
        }



        /**
         * Build Samples using SampleChunks
         * @param currentTime
         */
        public void buildSample(long currentTime, List<Chunk> chunks) {
            int sampleElapsedTimeMs = getSampleElapsedTimeMs(currentTime);

            Sample sample = new Sample();
            // Weight grows with the square root of the bytes. For example, 250000 bytes gives a
            // weight of 500.
            sample.weight = (int) Math.sqrt(sampleBytesTransferred);
            // Bytes times 8 times 1000 over ms gives bits per second. For example, 250000 bytes in
            // 500 ms is 4,000,000. With an elapsed time of 0 the float division gives Infinity, or
            // NaN when no bytes were counted.
            sample.value = (sampleBytesTransferred * 8000) / sampleElapsedTimeMs;   //bits/sec
            sample.startTime = sampleStartTimeMs;
            sample.endTime = currentTime;
            sample.rawBytes = sampleBytesTransferred;
            sample.chunks = chunks;

            //move the data
            addSample(sample);

            //increment total bytes transferred
            totalBytesTransferred += sampleBytesTransferred;

            endedAt = currentTime;

            System.out.println("ExoDebugSample: url sample " + sample + " for " + url);
        }


        public void print(long currentTime, List<Sample> chunks) {
        }

        public void bytesTransferred(int bytesTransferred, long timeMs, long chunkGap) {
            //increment
            sampleBytesTransferred += bytesTransferred;

            if (lastSampleBytesTransferredTimeMs == 0) {
                lastSampleBytesTransferredTimeMs = timeMs;
            }

            //we end a chunk if the gap of chunkEndTime and current chunkTime > gap
            // and start a new one
            if (timeMs - lastSampleBytesTransferredTimeMs > chunkGap) {
                //finish current chunk
                addChunk(onGoingChunk);
                onGoingChunk = null;
            }

            // The ongoing chunk enters sampleChunks only when a later gap closes it, so elapsed
            // time adds it separately.
            if (onGoingChunk == null) {
                onGoingChunk = new Chunk();
                onGoingChunk.createdTimeMs = timeMs;
            }

            onGoingChunk.bytesTransferred += bytesTransferred;
            onGoingChunk.lastTransferredTimeMs = timeMs;
            lastSampleBytesTransferredTimeMs = timeMs;
        }


        /**
         * Returns the summed chunk durations, or the time since the sample start if there are none.
         * @param currentTime
         * @return
         */
        int getSampleElapsedTimeMs(long currentTime) {
            long sampleElapsedTimeMs = 0;

            for (Chunk chunk : sampleChunks) {
                sampleElapsedTimeMs += chunk.duration();
            }

            if (onGoingChunk != null) {
                sampleElapsedTimeMs += onGoingChunk.duration();
            }

            if (sampleElapsedTimeMs == 0) {
                //if none of the chunks satisfies gap it could be because our chunkGap is too short
                //we throw the elapsed time from the beginning of sample if this happens
                //else sample would be ignored
                sampleElapsedTimeMs = (int) (currentTime - sampleStartTimeMs);
            }

            return (int) sampleElapsedTimeMs;
        }


        /**
         * Clears per-sample state only. Samples, totals, startedAt and createdAt survive.
         */
        public void resetSampleFields() {
            sampleBytesTransferred = 0;
            lastSampleBytesTransferredTimeMs = 0;
            sampleChunks.clear();
            onGoingChunk = null;
        }

        public List<Sample> samples() {
            return samples;
        }

        public void startSampleTransfer(Clock clock) {
            // startedAt marks the first sample only, while sampleStartTimeMs moves with every
            // sample.
            if (startedAt == 0) {
                startedAt = clock.elapsedRealtime();
            }

            sampleStartTimeMs = clock.elapsedRealtime();
        }
    }

}
