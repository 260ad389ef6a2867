/*
 * A list-screen event pairing a non-null title with a DetailItem entity model, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.DetailItem

data class NewItemEvent(val title: String, val model: EntityModel<DetailItem>): DetailItemsListEvent()
