// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseException (firebase-database is not served).
package com.google.firebase.database

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
