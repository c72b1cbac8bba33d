package com.pelteto.appclone;

/** Shows how many clones can be updated as the action bar's subtitle. */
public class MainActivity$16 implements Runnable {
    private final MainActivity activity;
    private final int updatableCount;

    public MainActivity$16(MainActivity activity, int updatableCount) {
        this.activity = activity;
        this.updatableCount = updatableCount;
    }

    @Override
    public void run() {
        activity.getSupportActionBar().setSubtitle(activity.getUpdatableLabel(updatableCount));
    }
}
