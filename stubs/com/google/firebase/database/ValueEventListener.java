package com.google.firebase.database;

/**
 * Replacement for Firebase's ValueEventListener: what a read delivers.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
