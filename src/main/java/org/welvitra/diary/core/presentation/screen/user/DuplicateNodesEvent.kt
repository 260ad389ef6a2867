/*
 * Serializable UserEvent pairing a root node string with a new EmbeddingParentSerializable parent.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.EmbeddingParentSerializable

@Serializable
data class DuplicateNodesEvent(
        val rootNode: String,
        val newParent: EmbeddingParentSerializable
): UserEvent()
