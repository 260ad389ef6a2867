/*
 * Maps a command-center action to the matching render-data action with one branch for each
 * subclass. Nested values such as the entity, organizer, note type, statistics range and planner
 * date go through their own toRD converters. Fields such as note, task, habit, title and
 * collection pass through as they are.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.commandCenter.CommandCenterAction

/**
 * CalendarSession's date is nullable and is converted only when present. CollectionItem is the
 * only case that also carries its collection.
 */
fun CommandCenterAction.toRD(): RDCommandCenterAction {
    // There is no else branch, so this when must stay exhaustive: a new CommandCenterAction
    // subtype needs its own branch here before this compiles.
    return when (this) {
        is CommandCenterAction.Search -> RDCommandCenterAction.Search(text)
        is CommandCenterAction.ViewEntity.Organizer -> RDCommandCenterAction.ViewEntity.Organizer(this.organizer.toRD(), title, entity.toRD())
        is CommandCenterAction.ViewEntity.Note -> RDCommandCenterAction.ViewEntity.Note(this.note, title, entity.toRD(), type.toRD())
        is CommandCenterAction.ViewEntity.Task -> RDCommandCenterAction.ViewEntity.Task(this.task, title, entity.toRD())
        is CommandCenterAction.ViewEntity.Habit -> RDCommandCenterAction.ViewEntity.Habit(this.habit, title, entity.toRD())
        is CommandCenterAction.ViewEntity.Tracker -> RDCommandCenterAction.ViewEntity.Tracker(this.tracker, title, entity.toRD())
        is CommandCenterAction.Statistics -> RDCommandCenterAction.Statistics(range.toRD())
        is CommandCenterAction.DayPlanner -> RDCommandCenterAction.DayPlanner(date.toRD())
        is CommandCenterAction.ViewEntity.CalendarSession -> RDCommandCenterAction.ViewEntity.CalendarSession(calendarSession, title, date?.toRD(), entity.toRD())
        is CommandCenterAction.ViewEntity.Entry -> RDCommandCenterAction.ViewEntity.Entry(this.entry, title, entity.toRD())
        is CommandCenterAction.ViewEntity.Template -> RDCommandCenterAction.ViewEntity.Template(this.template, title, entity.toRD())
        is CommandCenterAction.ViewEntity.Goal -> RDCommandCenterAction.ViewEntity.Goal(this.goal, title, entity.toRD())
        is CommandCenterAction.ViewEntity.CollectionItem -> RDCommandCenterAction.ViewEntity.CollectionItem(this.collectionItem, title, this.collection, entity.toRD())
    }
}
