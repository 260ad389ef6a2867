/*
 * Edit-habit event that carries an entity model of DetailItem together with the list of detail
 * items to set on it.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.DetailItem

data class SetDetailItemsEvent(
    val model: EntityModel<DetailItem>,
    val detailItems: List<DetailItem>
): EditHabitEvent()
