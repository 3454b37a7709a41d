/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): the in-memory tree does not
 * fail, so no error is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
}
