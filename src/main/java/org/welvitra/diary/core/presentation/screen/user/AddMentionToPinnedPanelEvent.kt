/*
 * Serializable user event pairing an embedding string with a mention for the pinned panel; it
 * carries data only.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.MentionSerializable

@Serializable
data class AddMentionToPinnedPanelEvent(
    val embedding: String,
    val mention: MentionSerializable
) : UserEvent()
