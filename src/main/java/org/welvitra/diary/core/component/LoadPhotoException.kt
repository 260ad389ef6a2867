/*
 * Throwable named "LoadPhotoException" that hands its message to ThrowableWithName.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class LoadPhotoException(message: String): ThrowableWithName("LoadPhotoException", message)
