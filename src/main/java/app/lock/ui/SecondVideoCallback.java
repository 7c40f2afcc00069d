/*
 * Its a override is empty, and the holder argument is ignored.
 */
package app.lock.ui;

public class SecondVideoCallback extends c.f.b.a.a.q.a_2 {
    public SecondVideoCallback(SecondNativeAdHolder secondNativeAdHolder) {

    }


    @Override
    public void a() {
    }

}
