/*
 * Declares the integer view id used under the view_tree_lifecycle_owner name.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131297517;

    private R$id() {
    }
}
