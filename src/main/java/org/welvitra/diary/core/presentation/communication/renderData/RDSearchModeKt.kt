/*
 * Maps the use-case search mode onto the render mode with the same name.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.SearchMode

fun SearchMode.toRD(): RDSearchMode {
    // With no else branch, a search mode added to SearchMode will not compile until it gets a
    // matching line here.
    return when(this) {
        SearchMode.Default -> RDSearchMode.Default
        SearchMode.DetailItems -> RDSearchMode.DetailItems
        SearchMode.Notes -> RDSearchMode.Notes
        SearchMode.Entries -> RDSearchMode.Entries
        SearchMode.Habits -> RDSearchMode.Habits
        SearchMode.Templates -> RDSearchMode.Templates
        SearchMode.Tasks -> RDSearchMode.Tasks
        SearchMode.CalendarSessions -> RDSearchMode.CalendarSessions
    }
}
