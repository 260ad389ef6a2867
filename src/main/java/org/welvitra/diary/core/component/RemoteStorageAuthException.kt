/*
 * Signals a remote storage authentication failure, reported under a fixed name.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class RemoteStorageAuthException(override val message: String) : ThrowableWithName(
    name = "PhotoRemoteStorageAuthException",
    message = message
)
