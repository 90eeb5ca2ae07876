package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment: arouter-compiler looks this type up by name for
 * every @Route it processes (to tell fragment routes apart) and fails when it is absent. The app
 * uses androidx fragments; nothing extends or creates this class.
 */
public class Fragment {
}
