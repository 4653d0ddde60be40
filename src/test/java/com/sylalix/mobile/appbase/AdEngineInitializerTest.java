/*
 * Checks that starting the ad engine takes its configuration from the ad handshake served by
 * BackendServer, and that the handshake's placement settings replace the local placement
 * configuration. The app's providers are started before each test, so init runs against a running
 * process.
 */
package com.sylalix.mobile.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.ads.pv.PVAdPlacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdEngineInitializerTest {

    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
    }

    @Test
    public void engineTakesItsConfigFromTheAdHandshake() throws Exception {
        BackendServer.shared();
        AdEngineInitializer.init();
        // init finishes in the background, so the config is polled until it is non-null; reading
        // it earlier would dereference null.
        UiWait.waitUntil(() -> AdEngine.INSTANCE.configOrNull() != null);
        assertEquals("https://prod-ads.example/api/v1/ads", AdEngine.INSTANCE.configOrNull().getAdvertisementUrl());

        // the handshake's placement settings replace the local (empty) ad addresses
        assertTrue(PVAdPlacement.HOME_PGI.config().getEnabled());
        // A one-element set shows that the handshake's single request address replaced the empty
        // local list rather than being added to it.
        assertEquals(Collections.singleton("https://prod-ads.example/api/v1/ads"), PVAdPlacement.HOME_PGI.config().getRequestUrls());
    }
}
