/*
 * A serializable UserEvent whose only payload is a single string held in event.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class LogAnalyticEvent(val event: String): UserEvent()
