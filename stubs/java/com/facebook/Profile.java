// Stand-in for the Facebook SDK's Profile (sign-in service, not available here): a signed-in
// user's id, name and picture address.
package com.facebook;

import android.net.Uri;

public class Profile {
    private final String id;
    private final String name;
    private final Uri pictureUri;

    /** No one signs in here, so there is never a current profile. */
    public static Profile getCurrentProfile() { return null; }

    public Profile(String id, String name, Uri pictureUri) {
        this.id = id;
        this.name = name;
        this.pictureUri = pictureUri;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    /**
     * Ignores width and height; the real one sizes the picture by them.
     */
    public Uri getProfilePictureUri(int width, int height) { return pictureUri; }
}
