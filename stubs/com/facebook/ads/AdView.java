// Stand-in for the Facebook Audience Network SDK (not rebuilt): a banner that stays an empty view,
// since there is no ad network here to fill it.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
        this.destroyed = true;
    }

    public boolean isAdInvalidated() {
        return this.destroyed;
    }
}
