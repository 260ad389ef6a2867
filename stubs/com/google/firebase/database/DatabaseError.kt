// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (firebase-database is not served).
package com.google.firebase.database

/**
 * Why a listener was cancelled. The in-memory database has no access rules, so it cancels no
 * listener itself.
 */
class DatabaseError(val code: Int, val message: String, val details: String) {

    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")

    override fun toString(): String = "DatabaseError: $message"
}
