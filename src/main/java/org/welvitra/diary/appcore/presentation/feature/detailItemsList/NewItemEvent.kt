/*
 * Event holding a title and a model for any DetailItem subtype, allowed by the out projection.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class NewItemEvent(val title: String, val model: EntityModel<out DetailItem>) : DetailItemsListEvent()
