/*
 * Serializable event that requests organizers for a view, a search text and a result limit.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import kotlinx.serialization.Serializable
import serializable.OrganizerManagerViewSerializable

@Serializable
data class LoadEvent(
        val view: OrganizerManagerViewSerializable,
        val textSearch: String,
        val limit: Long
): OrganizerManagerEvent()
