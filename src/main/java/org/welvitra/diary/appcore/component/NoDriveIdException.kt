/*
 * Throwable naming the photo that has no drive id.
 */
package org.welvitra.diary.appcore.component

class NoDriveIdException(val photoId: String): Throwable("For photo: $photoId")
