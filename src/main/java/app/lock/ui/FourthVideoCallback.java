/*
 * NativeAdLoader passes one to showNativeAd; its a override is empty.
 */
package app.lock.ui;

public class FourthVideoCallback extends c.f.b.a.a.q.a_2 {

    public FourthVideoCallback(NativeAdLoader nativeAdLoader) {
    }

    @Override
    public void a() {
    }

}
