/*
 * Wraps the main activity; LocationUpdater registers this wrapper as the listener for location
 * updates.
 */
package app.web;

import py.com.japporo.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
