/*
 * Exception for a failed remote storage operation, carrying a fixed name and the given message.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class RemoteStorageOperationException(message: String) :
    ThrowableWithName(
        name = "RemoteStorageOperationException",
        message = message
    )
