/*
 * Edit-habit event pairing an entity model with the list of detail items for it.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent(val model: EntityModel<out DetailItem>, val detailItems: List<DetailItem>):EditHabitEvent()
