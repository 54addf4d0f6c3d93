package com.google.firebase.database;

import com.google.gson.JsonObject;

/**
 * Replacement for the Firebase Realtime Database client (its server can't be had here): one
 * process-wide tree of values, held as Gson's JSON tree, that references write and read.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
