/*
 * Serializable UserEvent data holder bundling panel configs, a Double order value and the
 * embedding parent under which the panel sits.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.EmbeddingParentSerializable
import serializable.PanelConfigsSerializable

@Serializable
data class AddPanelEvent(
    val configs: PanelConfigsSerializable,
    val order: Double,
    val parent: EmbeddingParentSerializable
) : UserEvent()
