/*
 * Throwable whose message is the DatabaseError's text, or "null" if none is given.
 */
package org.welvitra.diary.data

import com.google.firebase.database.DatabaseError

class FirebaseListenForSingleValueEventException(databaseError: DatabaseError?) : Throwable("$databaseError")
