/*
 * Serializable user event that pairs a list of completable items with one scheduled-date item
 * identifier, held as its target.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemSerializable
import serializable.ScheduledDateItemIdentifierSerializable

@Serializable
data class MoveCalendarSessionCompletableItemsEvent(
    val items: List<CompletableItemSerializable>,
    val target: ScheduledDateItemIdentifierSerializable
) : UserEvent()
