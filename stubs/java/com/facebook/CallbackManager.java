// Stand-in for the Facebook SDK's CallbackManager (sign-in service, not available here): it hands
// sign-in results to the registered callback; no sign-in screen of the service runs here, so no
// result ever comes back.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Handles nothing, so it always returns false.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
