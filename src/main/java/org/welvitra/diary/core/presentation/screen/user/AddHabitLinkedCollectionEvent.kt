/*
 * Serializable user event linking a habit to a collection, both given as strings.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class AddHabitLinkedCollectionEvent(
    val habit: String,
    val collection: String
) : UserEvent()
