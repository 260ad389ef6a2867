/*
 * Serializable user event that carries the identifier of one scheduled item; as a data class,
 * equal identifiers give equal events.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class DismissScheduledItemEvent(val identifier: ScheduledItemIdentifierSerializable) : UserEvent()
