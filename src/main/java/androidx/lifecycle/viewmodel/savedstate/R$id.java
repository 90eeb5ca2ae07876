/*
 * Declares the integer view ids for the saved-state registry owner and view model store owner
 * names.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 2131297518;
    public static final int view_tree_view_model_store_owner = 2131297519;

    private R$id() {
    }
}
