/*
 * Its a override is empty, and the holder argument is ignored.
 */
package app.lock.ui;

public class ThirdVideoCallback extends c.f.b.a.a.q.a_2 {
    public ThirdVideoCallback(ThirdNativeAdHolder thirdNativeAdHolder) {

    }


    @Override
    public void a() {
    }

}
