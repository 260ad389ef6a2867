package presentation.communication.renderData

import business.data.commandCenter.CommandCenterAction

/**
 * Maps each domain command-center action to its render-data twin. The when has no else branch, so
 * it must cover every subtype, and a new action fails to compile until a branch is added here.
 * Ids, titles and collection pass through unchanged, while nested values go through their own
 * toRD. A null CalendarSession date stays null.
 */
fun CommandCenterAction.toRD(): RDCommandCenterAction = when (this) {
    is CommandCenterAction.Search -> RDCommandCenterAction.Search(text)
    is CommandCenterAction.ViewEntity.Organizer -> RDCommandCenterAction.ViewEntity.Organizer(
        organizer.toRD(),
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Note -> RDCommandCenterAction.ViewEntity.Note(
        note,
        title,
        entity.toRD(),
        type.toRD(),
    )
    is CommandCenterAction.ViewEntity.Task -> RDCommandCenterAction.ViewEntity.Task(
        task,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Habit -> RDCommandCenterAction.ViewEntity.Habit(
        habit,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Tracker -> RDCommandCenterAction.ViewEntity.Tracker(
        tracker,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.Statistics -> RDCommandCenterAction.Statistics(range.toRD())
    is CommandCenterAction.DayPlanner -> RDCommandCenterAction.DayPlanner(date.toRD())
    is CommandCenterAction.ViewEntity.CalendarSession -> RDCommandCenterAction.ViewEntity.CalendarSession(
        calendarSession,
        title,
        date?.toRD(),
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Entry -> RDCommandCenterAction.ViewEntity.Entry(
        entry,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Template -> RDCommandCenterAction.ViewEntity.Template(
        template,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.Goal -> RDCommandCenterAction.ViewEntity.Goal(
        goal,
        title,
        entity.toRD(),
    )
    is CommandCenterAction.ViewEntity.CollectionItem -> RDCommandCenterAction.ViewEntity.CollectionItem(
        collectionItem,
        title,
        collection,
        entity.toRD(),
    )
}
