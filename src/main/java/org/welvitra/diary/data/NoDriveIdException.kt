/*
 * Thrown for a photo that has no drive id; it keeps the photo id.
 */
package org.welvitra.diary.data

class NoDriveIdException(val photoId: String): Throwable("For photo: $photoId")
