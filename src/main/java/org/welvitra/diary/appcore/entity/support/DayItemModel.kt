/*
 * Declares the DayItem entity model at schema number 2, not local-only.
 */
package org.welvitra.diary.appcore.entity.support

import entity.DayItem

data object DayItemModel : EntityModel<DayItem>() {
    override val schema: Int = 2
}
