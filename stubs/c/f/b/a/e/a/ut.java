// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// Native ad options; only the video options are kept.
package c.f.b.a.e.a;

public class ut {
    public final xq videoOptions;

    public ut(int version, boolean returnUrls, int imageOrientation, boolean multipleImages,
              int adChoicesPlacement, xq videoOptions, boolean customMute, int mediaRatio) {
        this.videoOptions = videoOptions;
    }
}
