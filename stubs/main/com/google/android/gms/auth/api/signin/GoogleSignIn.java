package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for Google sign-in, a service that is not rebuilt here. It answers the account that
 * the setting {@link #account} holds; the device stand-in and the tests change it.
 */
public class GoogleSignIn {
    public static GoogleSignInAccount account = new GoogleSignInAccount("1001", "PLAYER");

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }
}
