/*
 * App event carrying a text reason, serializable through kotlinx.serialization annotations.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class PlatformDestroyedEvent(val reason: String) : AppEvent()
