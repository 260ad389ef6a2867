/*
 * Plain Throwable subclass whose only content is the message passed to its constructor.
 */
package org.welvitra.diary.core.data.firebase

class FirebaseListenForSingleValueEventException(message: String): Throwable(message)
