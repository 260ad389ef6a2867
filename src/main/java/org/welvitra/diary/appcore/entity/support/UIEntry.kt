/*
 * Pairs an Entry with display values: its first photo, photo count, text, optional mood and feels,
 * and detail items. The entry itself goes to UIEntity.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class UIEntry(
        override val entity: Entry,
        val firstPhoto: UIPhoto?,
        val photosCount: Int,
        val displayText: String,
        val moodAndFeels: UIMoodAndFeels?,
        val detailItems: List<DetailItem>
) : UIEntity<Entry>(entity)
