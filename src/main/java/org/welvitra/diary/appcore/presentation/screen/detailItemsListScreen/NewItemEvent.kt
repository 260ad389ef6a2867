/*
 * Event requesting a new detail item from a title and an entity model of any DetailItem subtype.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class NewItemEvent(val title: String, val model: EntityModel<out DetailItem>): DetailItemsListScreenEvent()
