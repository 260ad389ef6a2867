/*
 * Note event pairing detail items with an entity model typed by T or any subtype of T.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

data class SetDetailItemsEvent<T : DetailItem>(val model: EntityModel<out T>, val items: List<T>): NoteEvent()
