/*
 * Entry event pairing an entity model with items; the DetailItem bound keeps the item list
 * matching the model's item type.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent<T: DetailItem>(val model: EntityModel<out T>, val items: List<T>): EntryEvent()
