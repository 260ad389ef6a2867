/*
 * Pairs a Reminder with values prepared for display: a title string, its detail items and an
 * optional item to open, passing the reminder on to UIEntity.
 */
package org.welvitra.diary.core.entity.support

import entity.support.UIItem
import org.welvitra.diary.core.entity.DetailItem
import entity.Entity
import org.welvitra.diary.core.entity.Reminder

data class UIReminder (
        override val entity: Reminder,
        val itemToOpen: UIItem<Entity>?,
        val displayTitle: String,
        val detailItems: List<UIItem<DetailItem>>
): UIEntity<Reminder>(entity)
