// Stand-in for the partner build of the IAB Open Measurement SDK (not served by any registry): the registry of live measurement sessions; no session is started here, so it is empty.
package com.iab.omid.library.versein3.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final Collection<com.iab.omid.library.versein3.adsession.a_2> sessions = new ArrayList<>();

    private a_2() {
    }

    public static a_2 c() {
        return INSTANCE;
    }

    public Collection<com.iab.omid.library.versein3.adsession.a_2> b() {
        return Collections.unmodifiableCollection(sessions);
    }
}
