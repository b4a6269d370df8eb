// Stand-in for the Facebook SDK's ProfileTracker (sign-in service, not available here): no
// profile changes here, so it is never told one.
package com.facebook;

public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    /**
     * Empty; the real one stops listening.
     */
    public void stopTracking() {
    }
}
