/*
 * Throwable carrying the fixed name DriveItemNotFoundException plus a caller-supplied message.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class DriveItemNotFoundException (message: String) : ThrowableWithName("DriveItemNotFoundException", message)
