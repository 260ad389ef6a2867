/*
 * Throwable type that only carries the message given at construction.
 */
package org.welvitra.diary.data.repository.photo.storage

class GoogleClientShouldConnected (message: String): Throwable(message)
