// Stand-in for the Facebook Audience Network SDK (not rebuilt): there is no ad network here, so a
// load answers through the listener's onError that no ad was filled, and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig loadAdConfig) {
        if (loadAdConfig.listener != null) {
            loadAdConfig.listener.onError(this, new AdError("No fill: no ad network is reachable"));
        }
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        this.destroyed = true;
    }

    public boolean isAdInvalidated() {
        return this.destroyed;
    }

    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
