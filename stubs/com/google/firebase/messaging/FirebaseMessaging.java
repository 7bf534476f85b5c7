// Stand-in for Firebase Messaging's entry class (Firebase not served).
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final R4.g_2 a;

    public FirebaseMessaging(R4.g_2 firebaseApp) {
        this.a = firebaseApp;
    }
}
