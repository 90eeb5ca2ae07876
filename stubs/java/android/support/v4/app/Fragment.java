// Stand-in for the support library's Fragment, for the build only: arouter-compiler 1.5.2 looks the
// class up by name when it sorts @Route classes and fails without it. The app uses androidx.
package android.support.v4.app;

public class Fragment {
}
