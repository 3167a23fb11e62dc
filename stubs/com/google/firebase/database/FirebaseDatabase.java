/*
 * Stand-in for the Firebase Realtime Database client (not served here): a small working
 * replacement that keeps one tree of values in memory for the process.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

import java.util.Collections;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Holds the whole tree under the key "", so that the root has a parent like every node. */
    final JsonObject holder = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Collections.singletonList("")).child(path);
    }
}
