/*
 * Serializable UserEvent subtype holding one folder string; equality compares only that string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteFolderAndItsContentEvent(val folder: String): UserEvent()
