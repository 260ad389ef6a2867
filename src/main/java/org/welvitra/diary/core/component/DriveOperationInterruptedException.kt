/*
 * Throwable carrying the fixed name DriveOperationInterruptedException plus a caller-supplied
 * message.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class DriveOperationInterruptedException (message: String) : ThrowableWithName("DriveOperationInterruptedException" ,message)
