/*
 * A serializable UserEvent subtype that pairs an embedding string with its panel configs.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.PanelConfigsSerializable

@Serializable
data class SaveEmbeddingPanelEvent(
    val embedding: String,
    val configs: PanelConfigsSerializable
): UserEvent()
