/*
 * Declares the DayThemeInfo entity model at schema number 2, not local-only.
 */
package org.welvitra.diary.appcore.entity.support

import entity.DayThemeInfo

data object DayThemeInfoModel : EntityModel<DayThemeInfo>() {
    override val schema: Int = 2
}
