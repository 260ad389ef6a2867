/*
 * Thrown with a message when a remote storage operation fails.
 */
package org.welvitra.diary.data

class RemoteStorageOperationException(message: String): Throwable(message)
