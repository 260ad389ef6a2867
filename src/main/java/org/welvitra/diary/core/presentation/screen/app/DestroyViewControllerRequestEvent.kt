/*
 * Serializable app event naming one view controller by its serializable identifier, which kotlinx
 * serialization must also encode.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.ViewControllerIdSerializable

@Serializable
data class DestroyViewControllerRequestEvent(
    val controllerId: ViewControllerIdSerializable
): AppEvent()
