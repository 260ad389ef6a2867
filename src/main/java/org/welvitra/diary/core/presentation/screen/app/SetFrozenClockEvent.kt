/*
 * Serializable AppEvent carrying an epoch-millisecond time that may be null.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class SetFrozenClockEvent(
    val epochMillis: Long?,
) : AppEvent()
