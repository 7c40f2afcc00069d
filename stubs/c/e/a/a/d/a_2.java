// Stand-in for the com.github.angads25:toggle library (not served), under the names that the app calls.
// Told of each toggle: a(view, isOn).
package c.e.a.a.d;

public interface a_2 {
    void a(c.e.a.a.e.a_2 view, boolean isOn);
}
