/*
 * A Runnable that, when run, copies the activity's current updatableLabel into its action bar
 * subtitle.
 */
package com.pelteto.appclone;

/** Shows the activity's updatableLabel (how many clones can be updated) as the action bar's subtitle. */
public class SubtitleUpdater implements Runnable {
    private final MainActivity activity;

    public SubtitleUpdater(MainActivity activity, int updatableCount) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads the field at run time, not at construction.
        activity.getSupportActionBar().setSubtitle(activity.updatableLabel);
    }
}
