/*
 * Stand-in for the Firebase Realtime Database client (not served here): a path in the in-memory
 * tree of FirebaseDatabase. Objects are mapped to and from the tree by their fields through Gson,
 * and listeners are called on the main thread after the call has returned.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    static final Gson GSON = new Gson();

    private final FirebaseDatabase database;
    private final List<String> keys;

    DatabaseReference(FirebaseDatabase database, List<String> keys) {
        this.database = database;
        this.keys = keys;
    }

    public DatabaseReference child(String path) {
        List<String> childKeys = new ArrayList<String>(keys);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                childKeys.add(key);
            }
        }
        return new DatabaseReference(database, childKeys);
    }

    /** Writes the value here, replacing what was there; null removes it. */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject parent = database.holder;
            for (String key : keys.subList(0, keys.size() - 1)) {
                JsonElement node = parent.get(key);
                if (!(node instanceof JsonObject)) {
                    node = new JsonObject();
                    parent.add(key, node);
                }
                parent = (JsonObject) node;
            }
            String last = keys.get(keys.size() - 1);
            if (value == null) {
                parent.remove(last);
            } else {
                parent.add(last, GSON.toJsonTree(value));
            }
        }
    }

    /** Reads the value as it is now and hands it to the listener once the main thread is free. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (database) {
            JsonElement node = database.holder;
            for (String key : keys) {
                node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
            }
            snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
