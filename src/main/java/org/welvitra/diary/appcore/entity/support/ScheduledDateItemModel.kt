/*
 * Ties ScheduledDateItem entities to the EntityModel base with schema number 6.
 */
package org.welvitra.diary.appcore.entity.support

import entity.ScheduledDateItem

data object ScheduledDateItemModel : EntityModel<ScheduledDateItem>() {

    override val schema = 6

}
