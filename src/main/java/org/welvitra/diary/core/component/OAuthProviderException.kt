/*
 * Exception for a failed remote photo storage authorization, carrying a fixed name and the
 * caller's message.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.ThrowableWithName

class OAuthProviderException(
    override val message: String
): ThrowableWithName(name = "PhotoRemoteStorageAuthException", message = message)
