/*
 * Serializable UserEvent that carries the requested new order of scheduled date items as a list of
 * identifiers.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

@Suppress("CanSealedSubClassBeObject")
@Serializable
data class ReorderScheduledDateItemsEvent(val newOrder: List<ScheduledDateItemIdentifierSerializable>): UserEvent()
