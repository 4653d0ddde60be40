/*
 * Feeds bandwidth estimates into BwEstRepo through one shared instance. startObserving builds a
 * fresh meter tuned by NetworkConfigHelper and registers this object as its listener. Each
 * reported bitrate is then appended to the repository until stopObserving detaches the listener.
 */
package com.sylalix.mobile.video.exoplayer;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.pvutil.helper.NetworkConfigHelper;
import com.sylalix.mobile.utils.Utils;

public class BandwidthObserver implements BandwidthMeter.EventListener {

    private static BandwidthObserver instance = new BandwidthObserver();
    private Handler handler;
    public DefaultBandwidthMeter meter;

    private BandwidthObserver() {
        // Callbacks registered with this handler run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static BandwidthObserver get() {
        return instance;
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long nBytesTransferred, long nBitrateBps) {
        String output = "onBandwidthEstimate: \n" +
                "BytesTransferred : " + nBytesTransferred + "\n" +
                "ElapsedMs : " + elapsedMs + "\n" +
                "Bitrate : " + nBitrateBps;

        BwEstRepo.getINST().addBitrate(nBitrateBps);

    }


    public void startObserving() {
        this.meter = new DefaultBandwidthMeter.Builder(Utils.getApplication())
                .setSlidingWindowMaxWeight(NetworkConfigHelper.getExoSlidingPercentileMaxWeight())
                .setPercentile(NetworkConfigHelper.getExoPercentile())
                .build();
        meter.addEventListener(handler, this);

    }

    public void stopObserving() {
        // Detaches from the meter built by the latest startObserving call, so that call must come
        // first.
        meter.removeEventListener(this);
    }
}
