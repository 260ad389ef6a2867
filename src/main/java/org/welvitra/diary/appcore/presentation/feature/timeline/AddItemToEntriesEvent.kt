/*
 * Data-class timeline event holding a list of entries plus one DetailItem; equality compares both.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Entry

data class AddItemToEntriesEvent(val entries: List<Entry>, val item: DetailItem): TimelineEvent()
