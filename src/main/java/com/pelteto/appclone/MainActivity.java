/*
 * Hosts the cloned-app list as a tagged master fragment and opens a clone's detail fragment either
 * in a second pane or over the hidden list. The master fragment must call onFragmentCreated before
 * showDetail, because the single-pane path hides the fragment stored there. A static instance
 * gives other code the live activity between onCreate and onDestroy.
 */
package com.pelteto.appclone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.appcloner.gt.R;
import com.pelteto.appclone.fragment.BaseAppListFragment;
import com.pelteto.appclone.fragment.ClonedAppsDetailFragment;
import com.pelteto.appclone.fragment.ClonedAppsMasterFragment;
import com.pelteto.appclone.fragment.MyDetailFragment;
import com.pelteto.appclone.util.UriImportTask;

/** The launcher: the list of cloned apps, and a clone's settings beside it (two-pane) or in its place; opened on an APK, it imports it. */
public class MainActivity extends AppCompatActivity {
    private static final String MASTER = "master";
    private static MainActivity instance;

    public static class Fragments {
        public BaseAppListFragment masterFragment;
    }

    public final Fragments fragments = new Fragments();
    public int updatableCount;
    public String updatableLabel;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.main_activity);
        // Only on a first start: after recreation the fragment manager restores the list itself,
        // and the APK import is not repeated.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.master, new ClonedAppsMasterFragment(), MASTER).commit();
            // Opened on an APK: import it, then close.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null) {
                new UriImportTask(this) {
                    @Override
                    protected void onFinished() {
                        // Closes the activity when the import task reports that it has finished.
                        finish();
                    }
                }.start(getIntent().getData());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreated activity may already have stored itself, so the field is cleared only while
        // it still points here.
        if (instance == this) {
            instance = null;
        }
    }

    /** Called by the master fragment from its onCreate. */
    public void onFragmentCreated() {
        fragments.masterFragment = (BaseAppListFragment) getSupportFragmentManager().findFragmentByTag(MASTER);
    }

    public boolean isTwoPane() {
        // Only a layout with a detail container gives a second pane.
        return findViewById(R.id.detail) != null;
    }

    /** The subtitle that tells how many clones can be updated, or null for none. */
    public String getUpdatableLabel(int count) {
        // For a count of 3, the plural resource is chosen and formatted with 3 as its argument.
        return count == 0 ? null : getResources().getQuantityString(R.plurals.updates_available, count, count);
    }

    /** Shows the clone's settings beside the list (two-pane) or in its place, with back navigation. */
    public void showDetail(AppEntry entry) {
        Bundle arguments = new Bundle();
        arguments.putString(MyDetailFragment.ARG_PACKAGE_NAME, entry.packageName);
        Fragment detail = new ClonedAppsDetailFragment();
        detail.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isTwoPane()) {
            // Replaces any earlier detail and adds no back-stack entry.
            transaction.replace(R.id.detail, detail);
        } else {
            // The list stays added (hidden), so it is restored with the activity.
            transaction.hide(fragments.masterFragment).add(R.id.master, detail).addToBackStack(null);
        }
        transaction.commit();
    }
}
