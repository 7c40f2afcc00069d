/*
 * Its a override is empty, and the holder argument is ignored.
 */
package app.lock.ui;

public class FirstVideoCallback extends c.f.b.a.a.q.a_2 {
        public FirstVideoCallback(FirstNativeAdHolder firstNativeAdHolder) {

        }


        @Override
    public void a() {
    }

}
