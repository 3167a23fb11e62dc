/*
 * Stand-in for the Firebase Realtime Database client (not served here): the value read at a path.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** Maps the value onto the class by its fields; null where the path holds nothing. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : DatabaseReference.GSON.fromJson(value, valueType);
    }
}
