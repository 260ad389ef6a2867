/*
 * Data-class timeline event bundling two label lists and a list of timeline item strings, compared
 * by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(val labelsToAdd: List<Item<DetailItem>>, val labelToRemove: List<Item<DetailItem>>, val timelineItems: List<String>) : TimelineEvent()
