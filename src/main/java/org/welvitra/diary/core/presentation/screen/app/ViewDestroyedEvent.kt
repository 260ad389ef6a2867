/*
 * An app event recording that a view was destroyed, with the same fields as the creation event and
 * serializable through kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.ViewControllerInfoSerializable

@Serializable
data class ViewDestroyedEvent(
    val viewId: String,
    val info: ViewControllerInfoSerializable
) : AppEvent()
