/*
 * Singleton model for Scheduler entities, overriding schema with 7.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Scheduler

data object SchedulerModel : EntityModel<Scheduler>() {
    override val schema: Int = 7
}
