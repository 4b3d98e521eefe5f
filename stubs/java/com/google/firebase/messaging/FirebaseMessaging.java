// Stand-in for Firebase Cloud Messaging (a push service that cannot be had here): nothing is pushed.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Subscribes nowhere; Firebase's version returns a Task.
     */
    public void subscribeToTopic(String topic) {
    }
}
