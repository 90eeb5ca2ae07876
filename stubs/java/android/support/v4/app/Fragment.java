/*
 * Stand-in for the old support-library Fragment type, for arouter-compiler only: its
 * RouteProcessor looks this type up by name to sort @Route classes and fails when it is absent
 * (the support library itself clashes with androidx and is not on the class path). Nothing
 * extends or uses it.
 */
package android.support.v4.app;

public class Fragment {
}
