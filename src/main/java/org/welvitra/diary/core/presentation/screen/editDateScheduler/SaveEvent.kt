/*
 * A serializable edit-screen event that carries the scheduler data to save and whether to notify
 * of the change.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.DateSchedulerDataSerializable

@Serializable
data class SaveEvent(
        val data: DateSchedulerDataSerializable,
        val notifyChanged: Boolean
): EditDateSchedulerEvent()
