/*
 * Keeps a multi-selection in selection order and drives a support ActionMode for it. toggle starts
 * the mode when needed with this helper as callback, flips the item's membership, then either
 * finishes the mode when the set empties or shows the count as title. Every way of finishing ends
 * in onDestroyActionMode, which clears the selection and notifies. Subclasses supply the menu, the
 * action handling and the refresh on change.
 */
package util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.LinkedHashSet;
import java.util.Set;

/** Multi-select in a list: the first toggled item starts the action mode, unselecting the last ends it. */
public abstract class ActionModeHelper<T> implements ActionMode.Callback {
    /**
     * Callers read the chosen items from this live set.
     */
    public final Set<T> selectedItems = new LinkedHashSet<>();
    private ActionMode actionMode;

    public abstract boolean onCreateActionMode(MenuInflater inflater, Menu menu);

    public abstract boolean onActionItemClicked(MenuItem item);

    public abstract void onSelectionChanged();

    public boolean isSelectable(Object item) {
        return true;
    }

    public boolean isActive() {
        return actionMode != null;
    }

    public void toggle(AppCompatActivity activity, T item) {
        if (!isSelectable(item)) {
            return;
        }
        if (actionMode == null) {
            // The first selectable toggle starts the mode; later toggles reuse it.
            actionMode = activity.startSupportActionMode(this);
        }
        // remove returns false when the item was absent, so one call either unselects or selects:
        // toggling A twice empties the set and finishes the mode.
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        if (selectedItems.isEmpty()) {
            // No onSelectionChanged call here, because finishing leads to onDestroyActionMode,
            // which makes it.
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(selectedItems.size()));
            onSelectionChanged();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return onCreateActionMode(mode.getMenuInflater(), menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false: the menu built in onCreateActionMode never changes.
        return false;
    }

    /** A handled action ends the action mode. */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (!onActionItemClicked(item)) {
            return false;
        }
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing actionMode lets the next toggle start a fresh mode.
        actionMode = null;
        selectedItems.clear();
        onSelectionChanged();
    }
}
