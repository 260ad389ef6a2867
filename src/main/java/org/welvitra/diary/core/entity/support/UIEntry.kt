/*
 * Holds an Entry with what its display needs: first photo, photo count, display text, converted
 * mood and feels, and converted detail items.
 */
package org.welvitra.diary.core.entity.support

import entity.support.UIItem
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.core.entity.DetailItem

data class UIEntry(
        override val entity: Entry,
        val firstPhoto: UIPhoto?,
        val photosCount: Int,
        val displayText: String,
        val moodAndFeels: UIMoodAndFeels?,
        val detailItems: List<UIItem<DetailItem>>
) : UIEntity<Entry>(entity)
