/*
 * Serializable edit-scheduler event carrying scheduler data plus a notifyChanged flag.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import kotlinx.serialization.Serializable
import serializable.SchedulerDataSerializable

@Serializable
data class SaveEvent(val data: SchedulerDataSerializable, val notifyChanged: Boolean): EditSchedulerEvent()
