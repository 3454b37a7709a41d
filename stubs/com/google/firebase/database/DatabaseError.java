/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): never made, as nothing fails.
 */
package com.google.firebase.database;

public class DatabaseError {
}
