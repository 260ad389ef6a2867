/*
 * Serializable event pairing a collection id with the picked item ids; neither value is validated
 * here.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import kotlinx.serialization.Serializable

@Serializable
data class AddFromCollectionEvent(
    val collectionId: String,
    val pickedItemIds: List<String>,
) : LinkedSubtaskRotationEvent()
