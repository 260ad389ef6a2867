/*
 * Throwable raised when loading a photo fails, carrying a message.
 */
package org.welvitra.diary.appcore.component

class LoadPhotoException(message: String): Throwable(message)
