/*
 * A serializable user event that assigns a parent item to a scheduled date item; the parent field
 * accepts null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.ScheduledDateItemIdentifierSerializable

@Serializable
data class SetParentForCalendarSessionEvent(val item: ScheduledDateItemIdentifierSerializable,
                                            val parent: ItemSerializable?): UserEvent()
