/*
 * Declares the DayBlockInfo entity model, whose schema number 1 is an inferred Int.
 */
package org.welvitra.diary.appcore.entity.support

import entity.DayBlockInfo

data object DayBlockInfoModel : EntityModel<DayBlockInfo>() {
    override val schema = 1
}
