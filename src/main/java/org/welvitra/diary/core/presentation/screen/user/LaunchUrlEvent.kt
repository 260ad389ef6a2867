/*
 * A serializable UserEvent subclass whose only payload is one URL string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class LaunchUrlEvent(val url: String): UserEvent()
