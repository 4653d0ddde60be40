package com.sylalix.mobile.ads.pv;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void aTextThatCouldNotBeEncryptedIsNotHandedBackAsIfItWere() {
        // the cipher it asks for is not to be had, so the encryption fails
        assertNotEquals("17.4399", Crypto.encrypt("c2VjcmV0", "17.4399"));
    }
}
