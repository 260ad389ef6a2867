/*
 * Serializable user event that carries two collection strings and a title, asking to add a
 * relation property to the first collection.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class AddRelationPropertyToCollectionEvent(
    val toCollection: String,
    val otherCollection: String,
    val title: String
) : UserEvent()
