/*
 * Serializable user event that holds unit id strings, and empty lists are not rejected.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteUnitsEvent(val unitIds: List<String>): UserEvent()
