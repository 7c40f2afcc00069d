// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The view for a native ad's media; it keeps the media content set on it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.f.b.a.e.a.hq;

public class MediaView extends FrameLayout {
    public hq mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(hq mediaContent) {
        this.mediaContent = mediaContent;
    }
}
