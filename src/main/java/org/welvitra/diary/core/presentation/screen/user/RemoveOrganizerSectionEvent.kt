/*
 * Serializable user event carrying an organizer item and four boolean flags, one per named
 * section.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RemoveOrganizerSectionEvent(val organizer: ItemSerializable, val dashboard: Boolean, val quickAccess: Boolean, val planner: Boolean, val journal: Boolean) : UserEvent()
