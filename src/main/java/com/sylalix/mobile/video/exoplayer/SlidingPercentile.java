package com.sylalix.mobile.video.exoplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Weighted samples over a sliding window of at most maxWeight total weight: the oldest weight is
 * dropped first. getPercentile gives the value below which the given share of the weight lies.
 */
public class SlidingPercentile {

    /**
     * Bytes read in one run, with no idle gap longer than the chunk gap.
     */
    public static class Chunk {
        public long createdTimeMs;
        public long lastTransferredTimeMs;
        public long bytesTransferred;

        public long duration() {
            return lastTransferredTimeMs - createdTimeMs;
        }
    }

    /**
     * One bitrate sample (value in bits per second) with the chunks it was measured over.
     */
    public static class Sample {
        public int index;
        public int weight;
        public float value;
        public long startTime;
        public long endTime;
        public float rawBytes;
        public List<Chunk> chunks;

        @Override
        public String toString() {
            return "Sample{index=" + index + ", weight=" + weight + ", value=" + value + ", rawBytes=" + rawBytes + "}";
        }
    }

    private final int maxWeight;
    private final List<Sample> samples = new ArrayList<>();
    private int totalWeight;
    private int nextIndex;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void addSample(Sample sample) {
        sample.index = nextIndex++;
        samples.add(sample);
        totalWeight += sample.weight;
        while (totalWeight > maxWeight && !samples.isEmpty()) {
            int excess = totalWeight - maxWeight;
            Sample oldest = samples.get(0);
            if (oldest.weight <= excess) {
                totalWeight -= oldest.weight;
                samples.remove(0);
            } else {
                oldest.weight -= excess;
                totalWeight -= excess;
            }
        }
    }

    public List<Sample> samples() {
        return samples;
    }

    /**
     * The value at the given percentile (0 to 1) of the weight, or Float.NaN with no samples.
     */
    public float getPercentile(float percentile) {
        List<Sample> byValue = new ArrayList<>(samples);
        Collections.sort(byValue, (a, b) -> Float.compare(a.value, b.value));
        float desiredWeight = percentile * totalWeight;
        int accumulated = 0;
        for (Sample sample : byValue) {
            accumulated += sample.weight;
            if (accumulated >= desiredWeight) {
                return sample.value;
            }
        }
        return byValue.isEmpty() ? Float.NaN : byValue.get(byValue.size() - 1).value;
    }
}
