/*
 * A throwable built through ThrowableWithName from a fixed name plus the given message.
 */
package org.welvitra.diary.appcore.component.sync

import org.welvitra.diary.core.ThrowableWithName

data class FirebaseUpdateFailedException(override val message: String) : ThrowableWithName("FirebaseUpdateFailedException", message)
