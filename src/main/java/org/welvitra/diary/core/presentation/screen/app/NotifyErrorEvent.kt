/*
 * Serializable app event carrying an error message as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class NotifyErrorEvent(
    val message: String,
): AppEvent()
