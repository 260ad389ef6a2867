/*
 * Serializable UserEvent holding a progress string and a finished flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SetProjectFinishingStateEvent(val progress: String, val finished: Boolean) : UserEvent()
