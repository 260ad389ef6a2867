/*
 * Serializable edit-screen event that carries a CompletionActionSerializable as its payload.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import kotlinx.serialization.Serializable
import serializable.CompletionActionSerializable

@Serializable
data class LoadEvent(val data: CompletionActionSerializable) : EditCompletionActionEvent()
