package app.ixbetro.ui.popup

/**
 * Declaration order sets each constant's ordinal and the order of entries.
 */
enum class CreateDialogOption {
    ENTRY, PLANNER_ITEM, TASK, NOTE
}
