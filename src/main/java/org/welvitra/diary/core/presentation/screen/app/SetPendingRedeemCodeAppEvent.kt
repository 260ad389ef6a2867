/*
 * Serializable AppEvent carrying a redeem code string, which cannot be null.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class SetPendingRedeemCodeAppEvent(
    val code: String,
) : AppEvent()
