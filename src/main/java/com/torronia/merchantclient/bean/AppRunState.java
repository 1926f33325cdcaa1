/*
 * Holds one mutable flag saying whether the app is in the background; the constructor supplies its
 * first value.
 */
package com.torronia.merchantclient.bean;

public class AppRunState {

    private boolean isInBackground = false;

    public AppRunState(boolean isInBackground) {
        this.isInBackground = isInBackground;
    }

    public boolean isInBackground() {
        return isInBackground;
    }

    public void setInBackground(boolean inBackground) {
        isInBackground = inBackground;
    }
}
