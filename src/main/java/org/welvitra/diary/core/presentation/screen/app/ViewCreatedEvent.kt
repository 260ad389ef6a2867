/*
 * An app event recording that a view was created, carrying the view's identifier and its
 * serializable controller info.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.ViewControllerInfoSerializable

@Serializable
data class ViewCreatedEvent(
    val viewId: String,
    val info: ViewControllerInfoSerializable
) : AppEvent()
