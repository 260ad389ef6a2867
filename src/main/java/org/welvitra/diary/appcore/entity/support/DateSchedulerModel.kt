/*
 * Ties DateScheduler entities to the EntityModel base with schema number 5.
 */
package org.welvitra.diary.appcore.entity.support

import entity.DateScheduler

data object DateSchedulerModel: EntityModel<DateScheduler>() {
    override val schema = 5
}
