// Stand-in for firebase-auth, which the package registry does not serve. Sign-in services are not
// rebuilt: the app only takes the instance and signs users in against its own server.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
