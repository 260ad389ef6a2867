/*
 * Throwable carrying a message about failing to get Firebase user info.
 */
package org.welvitra.diary.data

class FirebaseGetUserInfoException(message: String) : Throwable(message)
