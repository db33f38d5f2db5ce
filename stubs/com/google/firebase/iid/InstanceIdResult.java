// Stand-in for firebase-iid's InstanceIdResult: Google's instance-id servers cannot be reached
// from here, so FirebaseInstanceId answers with a token made on the device.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
