/*
 * Base for use cases that run on the UI scheduler.
 */
package org.welvitra.diary.core.component.architecture

import org.welvitra.diary.core.component.SchedulerType

abstract class UIUseCase: UseCase() {

    override val schedulerType: SchedulerType
        get() = SchedulerType.UI
}
