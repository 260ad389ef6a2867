/*
 * Extends Exception rather than Throwable, so catch blocks for Exception also catch it.
 */
package org.welvitra.diary.data

class FirebaseSnapshotGetValueException(message: String) : Exception(message)
