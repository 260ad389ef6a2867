/*
 * Maps each domain mention suggestion to its render-data counterpart and keeps its title; entity
 * kinds convert their entity through toRDUIItem, a date view through its own toRD, and a
 * statistics view its range through toRDBounded.
 */
package presentation.communication.renderData

import business.data.search.MentionSuggestion

/**
 * The when has no else branch and is used as an expression, so the compiler rejects this function
 * until every MentionSuggestion subtype has a case here.
 */
fun MentionSuggestion.toRD(): RDMentionSuggestion = when (this) {
    is MentionSuggestion.Entity.Entry -> RDMentionSuggestion.Entity.Entry(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.Note -> RDMentionSuggestion.Entity.Note(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.Task -> RDMentionSuggestion.Entity.Task(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.Goal -> RDMentionSuggestion.Entity.Goal(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.Organizer -> RDMentionSuggestion.Entity.Organizer(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.Tracker -> RDMentionSuggestion.Entity.Tracker(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.Habit -> RDMentionSuggestion.Entity.Habit(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.CalendarSession -> RDMentionSuggestion.Entity.CalendarSession(entity.toRDUIItem(), title)
    is MentionSuggestion.Entity.Template -> RDMentionSuggestion.Entity.Template(entity.toRDUIItem(), title)
    is MentionSuggestion.View.Date -> RDMentionSuggestion.View.Date(date.toRD(), title)
    is MentionSuggestion.View.Statistics -> RDMentionSuggestion.View.Statistics(range.toRDBounded(), title)
    is MentionSuggestion.Entity.CollectionItem -> RDMentionSuggestion.Entity.CollectionItem(entity.toRDUIItem(), title, collection)
}
