/*
 * Serializable my-day event that carries a list of scheduled date item identifiers in their new
 * order.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

@Serializable
data class ReorderDateSchedulersEvent(
    val newReorderedItem: List<ScheduledDateItemIdentifierSerializable>,
) :
    MyDayEvent()
