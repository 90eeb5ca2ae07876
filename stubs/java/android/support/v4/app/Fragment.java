/*
 * Stand-in for the old support-library Fragment type, which arouter-compiler 1.5.2 looks up when
 * it sorts the @Route classes (the support library clashes with androidx and is not on the class
 * path). Nothing extends it.
 */
package android.support.v4.app;

public class Fragment {
}
