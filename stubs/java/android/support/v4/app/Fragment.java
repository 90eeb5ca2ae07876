/*
 * Stand-in for the support-library Fragment type: arouter-compiler looks this class up by name
 * whenever it writes the route tables of @Route classes and fails when it is absent. The support
 * library itself is not on the class path (it clashes with androidx); nothing uses this class.
 */
package android.support.v4.app;

public class Fragment {
}
