/*
 * Message embeds both ids, printing "null" when firebaseAuthUid is missing.
 */
package org.welvitra.diary.appcore.component

class FirebaseNoSyncDataException(val uid: String, val firebaseAuthUid: String?, message: String): Throwable("With user id = $uid, firebaseAuthUid = $firebaseAuthUid error = $message")
