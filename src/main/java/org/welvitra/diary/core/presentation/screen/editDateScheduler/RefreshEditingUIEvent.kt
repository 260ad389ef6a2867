/*
 * Wraps one DateSchedulerDataSerializable value as a kind of EditDateSchedulerEvent.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.DateSchedulerDataSerializable

/**
 * For kotlinx.serialization to encode this event, the data property's type must be serializable
 * too.
 */
@Serializable
data class RefreshEditingUIEvent(val data: DateSchedulerDataSerializable): EditDateSchedulerEvent()
