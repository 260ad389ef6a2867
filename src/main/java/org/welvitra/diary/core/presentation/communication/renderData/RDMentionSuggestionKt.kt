/*
 * Converts a mention suggestion into render data and keeps its title. Entity suggestions turn
 * their entity into a UI item through toRDUIItem, and collection items also pass their collection
 * along. View suggestions instead convert a date, or a statistics range through its bounded form.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.search.MentionSuggestion

fun MentionSuggestion.toRD(): RDMentionSuggestion {
    // Because this when is the returned expression, it must be exhaustive, so each new suggestion
    // subtype needs its own branch.
    return when(this) {
        is MentionSuggestion.Entity.Entry -> RDMentionSuggestion.Entity.Entry(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.Note -> RDMentionSuggestion.Entity.Note(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.Task -> RDMentionSuggestion.Entity.Task(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.Goal -> RDMentionSuggestion.Entity.Goal(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.Organizer -> RDMentionSuggestion.Entity.Organizer(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.Tracker -> RDMentionSuggestion.Entity.Tracker(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.Habit -> RDMentionSuggestion.Entity.Habit(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.CalendarSession -> RDMentionSuggestion.Entity.CalendarSession(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.Template -> RDMentionSuggestion.Entity.Template(entity.toRDUIItem(), title)
        is MentionSuggestion.Entity.CollectionItem -> RDMentionSuggestion.Entity.CollectionItem(entity.toRDUIItem(), title, collection)
        is MentionSuggestion.View.Date -> RDMentionSuggestion.View.Date(date.toRD(), title)
        is MentionSuggestion.View.Statistics -> RDMentionSuggestion.View.Statistics(range.toRDBounded(), title)
    }
}
