/*
 * Timeline event carrying one sort flag, dateCreateDescending, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class ChangeSortEvent(
        val dateCreateDescending: Boolean
) : TimelineEvent()
