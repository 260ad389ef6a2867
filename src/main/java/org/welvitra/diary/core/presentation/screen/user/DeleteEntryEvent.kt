/*
 * Serializable UserEvent subtype holding one entry string; equality compares only that string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteEntryEvent(val entry: String): UserEvent()
