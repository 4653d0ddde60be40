/*
 * Forwards an event to MoEngage with the bundle's entries as event attributes, using a lazily
 * created singleton whose MoEHelper comes from the application context in getInstance. logEvent
 * turns the three language keys into strings, defaulting to "0", then copies every bundle key as
 * an attribute. A null bundle sends the event with no attributes.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.sylalix.mobile.appbase.AppContext;

import java.util.Set;

class MoEngageEventsLogger {

        private static MoEHelper moEngage = null;
        private static MoEngageEventsLogger moEngageEventsLogger = null;

        public static MoEngageEventsLogger getInstance() {
            if (moEngageEventsLogger == null) {
                moEngageEventsLogger = new MoEngageEventsLogger();
            }
            if (moEngage == null) {
                moEngage = MoEHelper.getInstance(AppContext.getInstance());
            }
            return moEngageEventsLogger;
        }

        public void logEvent(String eventLabel, Bundle bundle) {
            Properties properties = new Properties();
            if (bundle != null) {
                String language = "0";
                if (bundle.containsKey("language")) {
                    // String.valueOf turns an Integer 2 into "2", and a key present with a null
                    // value into the text "null".
                    language = String.valueOf(bundle.get("language"));
                }
                String applanguage = "0";
                if (bundle.containsKey("applanguage")) {
                    applanguage = String.valueOf(bundle.get("applanguage"));
                }
                String postLanguage = "0";
                if (bundle.containsKey("post_language_id")) {
                    postLanguage = String.valueOf(bundle.get("post_language_id"));
                }
                // These writes change the caller's bundle: the three keys become strings, so a
                // later getInt on this bundle reads 0.
                bundle.putString("language", language);
                bundle.putString("applanguage", applanguage);
                bundle.putString("post_language_id", postLanguage);
                // The key set is read after the three puts, so the attributes carry the string
                // forms of the language values.
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    try {
                        // An attribute that addAttribute rejects is printed and skipped, and the
                        // remaining keys are still copied.
                        properties.addAttribute(key, bundle.get(key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The event is tracked even when the bundle is null, with an empty Properties object.
            moEngage.trackEvent(eventLabel, properties);
        }
    }
