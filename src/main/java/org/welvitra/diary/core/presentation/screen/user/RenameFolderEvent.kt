/*
 * A serializable UserEvent that names its folder by a plain string and carries a title.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class RenameFolderEvent(val folder: String, val title: String): UserEvent()
