/*
 * Serializable scheduler-editing event with no data; an object, so one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: EditDateSchedulerEvent()
