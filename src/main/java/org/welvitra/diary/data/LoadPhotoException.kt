/*
 * Thrown with a message when loading a photo fails.
 */
package org.welvitra.diary.data

class LoadPhotoException(message: String): Throwable(message)
