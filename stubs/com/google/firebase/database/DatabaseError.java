/*
 * Stand-in for the Firebase Realtime Database client (not served here): a failed read. The
 * in-memory replacement never fails, so nothing creates one.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
