// Stand-in for the Google Mobile Ads SDK (not served; an ad service), under the name that the app calls.
// The request builder; d holds the test device ids.
package c.f.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class xp {
    public final List<String> d = new ArrayList<>();
}
