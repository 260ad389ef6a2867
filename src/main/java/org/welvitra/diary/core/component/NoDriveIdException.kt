/*
 * Throwable named NoDriveIdException whose message is built from the photoId it keeps.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class NoDriveIdException(val photoId: String): ThrowableWithName("NoDriveIdException", "For photo: $photoId")
