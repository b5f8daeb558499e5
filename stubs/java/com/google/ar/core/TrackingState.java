// Stand-in for ARCore's com.google.ar.core.TrackingState (no registry here serves ARCore).
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
