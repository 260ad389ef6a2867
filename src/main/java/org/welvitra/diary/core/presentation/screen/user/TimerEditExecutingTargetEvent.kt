/*
 * Serializable user event holding one new target, typed as ScheduledItemIdentifierSerializable so
 * its payload is serializable too.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class TimerEditExecutingTargetEvent(val newTarget: ScheduledItemIdentifierSerializable) : UserEvent()
