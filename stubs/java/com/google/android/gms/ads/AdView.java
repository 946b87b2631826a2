/*
 * Stand-in for the mobile ads SDK, whose release with this API is not served here. Ad services are
 * not rebuilt: no network, no ad content; every ad loads and shows at once, answering on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// A plain view where the banner would be.
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
