/*
 * Timeline event that changes sorting; true requests descending creation-date order.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

data class ChangeSortEvent(val dateCreateDescending: Boolean): TimelineEvent()
