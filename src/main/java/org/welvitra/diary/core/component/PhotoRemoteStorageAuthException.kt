/*
 * Named throwable for authentication failures against remote photo storage, carrying a message.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class PhotoRemoteStorageAuthException(message: String) : ThrowableWithName("PhotoRemoteStorageAuthException", message)
