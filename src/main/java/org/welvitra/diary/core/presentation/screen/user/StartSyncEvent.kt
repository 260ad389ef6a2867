/*
 * UserEvent holding two Boolean flags, syncAll and quickSync, plus a UserProvidedEncryptionInfo;
 * annotated @Excluded, not @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.encryption.UserProvidedEncryptionInfo
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class StartSyncEvent(
    val syncAll: Boolean,
    val userProvidedEncryptionInfo: UserProvidedEncryptionInfo,
    val quickSync: Boolean
): UserEvent()
