/*
 * Serializable event that asks the date habits screen to load a date, with an optional filter and
 * the loadAll flag.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import kotlinx.serialization.Serializable

import serializable.DateTimeDateSerializable
import serializable.OrganizerFilterSerializable

@Serializable
data class LoadEvent(
    val date: DateTimeDateSerializable,
    val filter: OrganizerFilterSerializable?,
    val loadAll: Boolean
): DateHabitsEvent()
