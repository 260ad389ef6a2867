/*
 * Serializable user event that carries a list of asset id strings to delete.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteOversizedAssetsEvent(
    val assetIds: List<String>
) : UserEvent()
