/*
 * Serializable app event naming a destroyed child view by its string id, plus its parent and
 * controller ids.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.ViewControllerIdSerializable

@Serializable
data class ChildViewDestroyedEvent(
    val viewId: String,
    val parent: ViewControllerIdSerializable,
    val controllerId: ViewControllerIdSerializable
): AppEvent()
