/*
 * Carries a list of timeline item strings; equality compares the lists element by element.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class DeleteEvent(
        val timelineItems: List<String>
) : TimelineEvent()
