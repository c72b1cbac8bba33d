/*
 * Stand-in for the data-binding runtime: the base of the generated binding classes, holding the
 * bound root view.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Ignores the component and field count, unlike the real runtime.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
