/*
 * Edit-habit event bundling an EntityModel of DetailItem together with a plain list of DetailItem
 * values.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent(val model: EntityModel<DetailItem>, val detailItems: List<DetailItem>) : EditHabitEvent()
