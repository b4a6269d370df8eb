/* Stand-in for Google sign-in's account (not served here): the signed-in user's id, email, name and photo. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final Uri photoUrl;
    String displayName;

    public GoogleSignInAccount(String id, String email, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() { return id; }
    public String getEmail() { return email; }
    public Uri getPhotoUrl() { return photoUrl; }
    public String getDisplayName() { return displayName; }
}
