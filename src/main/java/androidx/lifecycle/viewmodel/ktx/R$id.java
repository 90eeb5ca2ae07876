/*
 * Declares the integer view id used under the view_tree_view_model_store_owner name.
 */
package androidx.lifecycle.viewmodel.ktx;

public final class R$id {
    public static final int view_tree_view_model_store_owner = 2131297519;

    private R$id() {
    }
}
