/*
 * Timeline event carrying labels to add and to remove for the timeline items given by string.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(val labelsToAdd: List<DetailItem>, val labelToRemove: List<DetailItem>, val timelineItems: List<String>): TimelineEvent()
