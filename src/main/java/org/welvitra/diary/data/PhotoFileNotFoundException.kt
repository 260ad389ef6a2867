/*
 * Thrown when a photo file with the given title cannot be found.
 */
package org.welvitra.diary.data

class PhotoFileNotFoundException(val title: String): Throwable("Photo with title: $title")
