package org.welvitra.diary.appcore.presentation.screen.drawer

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

/**
 * Asks for the favorites of the given detail-item model (DrawerEventComposer queries them).
 */
data class ViewContentEvent(val model: EntityModel<out DetailItem>): DrawerEvent()
