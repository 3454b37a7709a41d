/*
 * Stand-in for the Facebook Audience Network banner (an ad service is not rebuilt here): a plain,
 * empty view that serves no ad. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty in this stub, so no ad is ever requested or shown, unlike the real AdView.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
