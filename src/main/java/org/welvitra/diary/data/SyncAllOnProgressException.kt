/*
 * A Throwable subclass that carries only the message its caller gives.
 */
package org.welvitra.diary.data

class SyncAllOnProgressException(message: String): Throwable(message)
