/*
 * Serializable app event carrying a UI exception in serializable form for logging.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.UIExceptionSerializable

@Serializable
data class LogUIExceptionEvent(
    val exception: UIExceptionSerializable,
): AppEvent()
