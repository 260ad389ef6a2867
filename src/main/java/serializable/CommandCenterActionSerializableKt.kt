/*
 * Gives each command center action subtype a numeric type code, both when converting an action to
 * its serializable form and when looking up the code of an action or its class. The codes 0 to 12
 * are written by hand in both when expressions, so any new subtype needs the same code in each.
 */
package serializable

import business.data.commandCenter.CommandCenterAction
import kotlin.reflect.KClass

/**
 * Each branch passes only the fields its subtype carries; the other constructor arguments keep
 * their defaults.
 */
fun CommandCenterAction.toSerializable():CommandCenterActionSerializable {
    // This when has no else branch, so it must cover every CommandCenterAction subtype. Inside
    // each branch, bare names refer to the smart-cast action. In the Note branch, for example,
    // noteType reads the note's own type property, while the argument type = 2 is the code.
    return when (this) {
        is CommandCenterAction.Search -> CommandCenterActionSerializable(type = 0, text = this.text)
        is CommandCenterAction.ViewEntity.Organizer -> CommandCenterActionSerializable(type = 1, organizer = this.organizer.toSerializable(), title = title)
        is CommandCenterAction.ViewEntity.Note -> CommandCenterActionSerializable(type = 2, title = title, noteType = type.toSerializable(), note = note)
        is CommandCenterAction.ViewEntity.Task -> CommandCenterActionSerializable(type = 3, title = title, task = task)
        is CommandCenterAction.ViewEntity.Habit -> CommandCenterActionSerializable(type = 4, title = title, habit = habit)
        is CommandCenterAction.ViewEntity.Tracker -> CommandCenterActionSerializable(type = 5, title = title, tracker = tracker)
        is CommandCenterAction.Statistics -> CommandCenterActionSerializable(type = 6, range = range.toSerializable())
        is CommandCenterAction.DayPlanner -> CommandCenterActionSerializable(type = 7, date = date.toSerializable())
        is CommandCenterAction.ViewEntity.CalendarSession -> CommandCenterActionSerializable(type = 8, title = title, calendarSession = calendarSession, date = date?.toSerializable())
        is CommandCenterAction.ViewEntity.Entry -> CommandCenterActionSerializable(type = 9, title = title, entry = entry)
        is CommandCenterAction.ViewEntity.Template -> CommandCenterActionSerializable(type = 10, title = title, template = template)
        is CommandCenterAction.ViewEntity.Goal -> CommandCenterActionSerializable(type = 11, title = title, goal = goal)
        is CommandCenterAction.ViewEntity.CollectionItem -> CommandCenterActionSerializable(type = 12, title = title, collectionItem = collectionItem, collection = collection)
    }
}

// Numeric code of each action type, the same codes toSerializable writes
val CommandCenterAction.intValue get() = this::class.intValue
/**
 * Compares the class reference for equality against each listed subtype, so only those exact
 * classes match. For example, Goal::class yields 11, the code toSerializable writes for a Goal.
 */
val <T: CommandCenterAction> KClass<T>.intValue: Int get() = when (this) {
    CommandCenterAction.Search::class -> 0
    CommandCenterAction.ViewEntity.Organizer::class -> 1
    CommandCenterAction.ViewEntity.Note::class -> 2
    CommandCenterAction.ViewEntity.Task::class -> 3
    CommandCenterAction.ViewEntity.Habit::class -> 4
    CommandCenterAction.ViewEntity.Tracker::class -> 5
    CommandCenterAction.Statistics::class -> 6
    CommandCenterAction.DayPlanner::class -> 7
    CommandCenterAction.ViewEntity.CalendarSession::class -> 8
    CommandCenterAction.ViewEntity.Entry::class -> 9
    CommandCenterAction.ViewEntity.Template::class -> 10
    CommandCenterAction.ViewEntity.Goal::class -> 11
    // Any unlisted class, such as CommandCenterAction::class itself, throws an
    // IllegalArgumentException with no message.
    CommandCenterAction.ViewEntity.CollectionItem::class -> 12
    else -> throw IllegalArgumentException()
}
