/*
 * Serializable, stateless event that asks the composer to delete the edited scheduler.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: EditSchedulerEvent()
