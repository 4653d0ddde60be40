// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, JitPack-only, not served by any registry): the in-memory cookie store.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, replacing any with the same name, domain, path, secure flag and host-only flag. */
    void addAll(Collection<Cookie> cookies);
}
