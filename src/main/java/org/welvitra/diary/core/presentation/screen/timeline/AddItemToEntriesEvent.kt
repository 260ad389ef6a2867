/*
 * Pairs a list of entries with one detail item in a single timeline event, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem

data class AddItemToEntriesEvent(
        val entries: List<Entry>,
        val item: Item<DetailItem>
) : TimelineEvent()
