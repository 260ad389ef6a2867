/*
 * Serializable event asking for backlog groups of a given type, with an optional filter that
 * defaults to null.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import kotlinx.serialization.Serializable
import serializable.BacklogGroupTypeSerializable
import serializable.OrganizerFilterSerializable

@Serializable
data class QueryBacklogEvent(
    val type: BacklogGroupTypeSerializable,
    val filter: OrganizerFilterSerializable? = null
) : BacklogEvent()
