/*
 * Stand-in for the old support-library Fragment, for the build only: arouter-compiler 1.5.2 looks
 * this type up by name for every @Route class and fails when it is missing. The library classes
 * that named it are rewritten to androidx (scripts/android_build.py), so nothing uses it.
 */
package android.support.v4.app;

public class Fragment {
}
