/*
 * Runs three timeline results through NewTimelineResultComposer in order: a normal query's
 * Started, a select-all query's Started with a far larger limit, and that query's Success. The
 * timeline takes the select-all items and selecting turns on. The limit stays at the 60 the state
 * was built with instead of taking the select-all query's limit.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import component.architecture.TimelineScope
import entity.support.ui.UITimelineScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.DateTimeMonth
import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs

/**
 * What the timeline's state keeps from the results of its queries.
 */
class NewTimelineResultComposerTest {

    @Test
    fun selectAllShowsEveryEntryButKeepsThePagingLimit() {
        val configs = TimelineConfigs(TimelineScope.all())
        // One scope object is shared by all three results, so only the limit and the triggering
        // event differ between them.
        val scope = UITimelineScope.Main("{}", null, null, null, false, false, emptyList())
        val state = NewTimelineViewState(configs, 60)
        val composer = NewTimelineResultComposer(state)
        composer.updateState(TimelineUseCase.QueryNew.Started(configs, scope, 60, null, null), state)
        // Passing SelectAllEvent as the trigger is what sets this query apart from the paging
        // query above.
        composer.updateState(TimelineUseCase.QueryNew.Started(configs, scope, 4294967295L, null, SelectAllEvent), state)
        val everything = listOf(TimelineItem.Month(DateTimeMonth(5, 2024)), TimelineItem.Month(DateTimeMonth(4, 2024)))
        composer.updateState(TimelineUseCase.QueryNew.Success(everything, false, configs, 4294967295L, null, scope, SelectAllEvent), state)

        // Worked case: the Success carried 4294967295L as its limit, yet state.limit reads 60,
        // while the two returned months become the timeline.
        assertEquals(listOf(everything, 60L, true), listOf(state.timeline, state.limit, state.selecting))
    }
}
