/*
 * Stand-in for the support library's Fragment, which arouter-compiler looks up by name when it
 * sorts the @Route classes into activities, services and fragments (the support library itself
 * is not on the class path: it clashes with androidx). No code of the app uses it.
 */
package android.support.v4.app;

public class Fragment {
}
