package business.data.commandCenter

/**
 * Returns a copy with only the title replaced and leaves the receiver unchanged. The when has no
 * else, so a new ViewEntity subtype will not compile until it gets a branch here.
 */
fun CommandCenterAction.ViewEntity.updateTitle(newTitle: String): CommandCenterAction.ViewEntity {
    return when (this) {
        is CommandCenterAction.ViewEntity.CalendarSession -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Entry -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Goal -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Habit -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Note -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Organizer -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Task -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Template -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Tracker -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.CollectionItem -> this.copy(title = newTitle)
    }
}
