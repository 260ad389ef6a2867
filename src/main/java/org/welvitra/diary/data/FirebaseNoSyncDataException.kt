/*
 * Keeps both user ids as fields and folds them and the error into the message; a null id or error
 * prints as "null".
 */
package org.welvitra.diary.data

import com.google.firebase.database.DatabaseError

class FirebaseNoSyncDataException(val uid: String, val firebaseAuthUid: String?, databaseError: DatabaseError?) : Throwable("With user id = $uid, firebaseAuthUid = $firebaseAuthUid error = $databaseError")
