/*
 * Holds the timeline screen's state as one mutable object whose methods set fields in place and
 * return the same instance, so calls can be chained. Most methods raise a one-shot flag, such as
 * showEntries, openEntry or switchMode, together with the data it needs. reset clears those flags
 * once they have been handled. Mode and the set of selected entry ids persist across resets, and
 * the picking methods keep the two consistent.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.QuerySpec
import org.joda.time.Period

data class TimelineViewState(
        var querySpec: QuerySpec,
        val withTodayHabitTracker: Boolean,
        val entriesOnly: Boolean,
        val allowPickingMode: Boolean = true,
        var switchMode: Boolean = false,
        var mode: Mode = Mode.VIEW,
        var showEntries: Boolean = false,
        var showAd: Boolean = false,
        var entries: List<Timeline>? = null,
        var fbAd: Any? = null,
        var deactivateAllEntries: Boolean = false,
        var addDetailItemSuccess: Boolean = false,
        var newItemInfo: NewItemInfo? = null,
        var createNewEntry: Boolean = false,
        var justFinishDeleting: Boolean = false,
        var selectedEntries: MutableSet<String> = mutableSetOf(),
        var selectingUpdated: Boolean = false,
        var entryForSelectOrDeselect: String? = null,
        var openEntry: Boolean = false,
        var openEntry_id: String? = null,
        var chooseActionOnSingleEntry: Boolean = false,
        var chooseActionOnSingleEntry_entry: Entry? = null,
        var newTodoSuccess: Todo? = null,
        var notifyReminderSetWithPeriod: Period? = null
): ViewState() {

    /**
     * These getters read switchMode together with the current mode, so they are true only before
     * reset clears switchMode.
     */
    val isSwitchToPickingEntries get() = switchMode && mode == Mode.PICKING_ENTRIES

    val isSwitchToViewMode get() = switchMode && mode == Mode.VIEW

    /**
     * Unlike isSwitchToViewMode, this is true for any mode other than PICKING_ENTRIES while a
     * switch is pending.
     */
    val isStopingPickingEntries get() = switchMode && mode != Mode.PICKING_ENTRIES

    val isOnPickingEntriesMode get() = mode == Mode.PICKING_ENTRIES

    fun updateQuerySpec(spec: QuerySpec): TimelineViewState {
        querySpec = spec
        return this
    }

    fun showEntries(entries: List<Timeline>?, spec: QuerySpec): TimelineViewState {
        showEntries = true
        this.entries = entries
        this.querySpec = spec
        return this
    }

    fun showAd(fbAd: Any): TimelineViewState {
        showAd = true
        this.fbAd = fbAd
        return this
    }

    /**
     * Marks all entries for deactivation and leaves picking mode, but keeps the current selection,
     * unlike stopPickingEntriesMode.
     */
    fun addItemSuccess(): TimelineViewState {
        deactivateAllEntries =  true
        switchToViewMode()
        addDetailItemSuccess = true
        return this
    }

    fun newEntry(info: NewItemInfo): TimelineViewState {
        createNewEntry = true
        newItemInfo = info
        return this
    }

    fun startPickingEntriesMode(): TimelineViewState {
        mode = Mode.PICKING_ENTRIES
        switchMode = true
        return this
    }

    /**
     * Empties the existing selection set in place, so any holder of that set sees it empty.
     * selectingUpdated is raised so the cleared selection is shown.
     */
    fun stopPickingEntriesMode(): TimelineViewState {
        selectedEntries.removeAll(selectedEntries)
        mode = Mode.VIEW
        switchMode = true
        selectingUpdated = true
        return this
    }

    fun switchToViewMode(): TimelineViewState {
        switchMode = true
        mode = Mode.VIEW
        return this
    }

    /**
     * Replaces the selection with a new empty set rather than clearing the old one.
     */
    fun deleteEntriesComplete(): TimelineViewState {
        selectedEntries = mutableSetOf()
        switchToViewMode()
        justFinishDeleting = true
        selectingUpdated = true
        return this
    }

    /**
     * selectedEntries is a set, so selecting an id already present leaves it unchanged, though the
     * flag and entryForSelectOrDeselect are still set.
     */
    fun selectEntry(entryId: String): TimelineViewState {
        selectingUpdated = true
        entryForSelectOrDeselect = entryId
        selectedEntries.add(entryId)
        return this
    }

    /**
     * Deselecting the last id ends picking mode. For example, selecting "a" and "b" and then
     * deselecting "a" leaves {"b"} in picking mode. Deselecting "b" empties the set and switches
     * to VIEW with switchMode set.
     */
    fun deselectEntry(entryId: String): TimelineViewState {
        selectingUpdated = true
        entryForSelectOrDeselect = entryId
        selectedEntries.remove(entryId)
        if (selectedEntries.isEmpty()) stopPickingEntriesMode()
        return this
    }

    fun isSelected(entryId: String): Boolean {
        return selectedEntries.contains(entryId)
    }

    fun openEntry(id: String): TimelineViewState {
        openEntry = true
        openEntry_id = id
        return this
    }

    fun chooseActionOnSingleEntry(entry: Entry): TimelineViewState {
        chooseActionOnSingleEntry = true
        chooseActionOnSingleEntry_entry = entry
        return this
    }

    fun setReminderSuccess(periodToReminderTime: Period): TimelineViewState {
        notifyReminderSetWithPeriod = periodToReminderTime
        return this
    }

    fun newTodoSuccess(todo: Todo): TimelineViewState {
        newTodoSuccess = todo
        return this
    }

    /**
     * Clears only flags and one-shot results. mode, selectedEntries, entries, querySpec, fbAd,
     * newItemInfo and the ids and entry paired with the flags keep their values.
     */
    override fun reset() {
        super.reset()
        showEntries = false
        showAd = false
        deactivateAllEntries = false
        createNewEntry = false
        switchMode = false
        openEntry = false
        chooseActionOnSingleEntry = false
        justFinishDeleting = false
        addDetailItemSuccess = false
        newTodoSuccess = null
        selectingUpdated = false
        notifyReminderSetWithPeriod = null
    }
}
