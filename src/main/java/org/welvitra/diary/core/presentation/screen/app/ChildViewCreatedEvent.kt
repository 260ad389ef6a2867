/*
 * Serializable app event reporting a created child view by its viewId, with serializable
 * identifiers for its parent and its controller.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.ViewControllerIdSerializable

@Serializable
data class ChildViewCreatedEvent(
    val viewId: String,
    val parent: ViewControllerIdSerializable,
    val controllerId: ViewControllerIdSerializable
) : AppEvent()
