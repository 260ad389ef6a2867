/*
 * Serializable user event pairing a habit string with a collection string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class RemoveHabitLinkedCollectionEvent(
    val habit: String,
    val collection: String,
): UserEvent()
