/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the in-memory tree
 * never fails a read, so no error is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
}
