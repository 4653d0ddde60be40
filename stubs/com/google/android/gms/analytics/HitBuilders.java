// Stand-in for Google Analytics (play-services-analytics, not served usable by any registry): builders of the parameter maps of analytics hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Hit parameters collect in a map that build copies; unlike Google Analytics, which parses
 * campaign parameters from the URL, setCampaignParamsFromUrl stores the whole URL under one key.
 */
public class HitBuilders {

    protected abstract static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        protected abstract T self();

        protected T set(String name, String value) {
            params.put(name, value);
            return self();
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCampaignParamsFromUrl(String url) {
            return set("&dl", url);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        @Override
        protected EventBuilder self() {
            return this;
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }

        @Override
        protected ScreenViewBuilder self() {
            return this;
        }
    }
}
