/*
 * Converts one scheduler into its UI form through the habit request's repositories, passing false
 * through to toUIScheduler.
 */
package org.welvitra.diary.core.business.useCase

import entity.Scheduler
import entity.support.ui.UIScheduler
import entity.support.ui.toUIScheduler

internal suspend fun loadUIScheduler(schedulers: EntityUseCase.LoadHabitWithSchedulers, scheduler: Scheduler): UIScheduler {

    return scheduler.toUIScheduler(schedulers.repositories, false)
}
