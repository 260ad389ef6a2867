/*
 * Serializable AppEvent whose acceptChallenge flag is true unless the sender passes false.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class StartLocalOnlyEvent(
    val acceptChallenge: Boolean = true,
) : AppEvent()
