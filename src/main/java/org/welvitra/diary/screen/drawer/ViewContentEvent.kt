/*
 * Drawer event that carries an EntityModel whose item may be any DetailItem subtype.
 */
package org.welvitra.diary.screen.drawer

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class ViewContentEvent(val model: EntityModel<out DetailItem>): DrawerEvent()
