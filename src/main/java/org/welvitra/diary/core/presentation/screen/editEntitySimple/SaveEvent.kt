/*
 * Carries edited data as a serializable string, plus a flag asking for a change notification.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import kotlinx.serialization.Serializable

@Serializable
data class SaveEvent(
        val data: String,
        val notifyChanged: Boolean
) : EditEntitySimpleEvent()
