/*
 * Serializable user event carrying a progress text and a finished flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SetProgressFinishingStateEvent(
        val progress: String,
        val finished: Boolean
) : UserEvent()
