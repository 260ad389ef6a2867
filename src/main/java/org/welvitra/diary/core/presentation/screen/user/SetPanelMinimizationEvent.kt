/*
 * Serializable UserEvent holding a panel string and a minimized flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SetPanelMinimizationEvent(
    val panel: String,
    val minimized: Boolean
) : UserEvent()
