/*
 * Holds the timeline screen's state in one mutable object. Each builder-style method sets a
 * one-shot flag and its payload, then returns the same instance. reset clears those flags, so a
 * flag stays true on later emissions until reset runs. The mode field and the private switchMode
 * flag together tell whether a mode change just happened, and the isSwitch/isStoping queries read
 * that pair. The selection methods keep selectedEntries in step with mode and leave picking mode
 * when the last entry is deselected.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.Timeline

/**
 * Every property is a constructor parameter, so equality and copy() cover all of them. copy() is
 * shallow, though, so a copy shares the same selectedEntries ArrayList.
 */
data class TimelineViewState(
        var querySpec: QuerySpec,
        val withTodayHabitTracker: Boolean,
        val entriesOnly: Boolean,
        val allowPickingMode: Boolean = true,

        private var switchMode: Boolean = false,
        var mode: Mode = Mode.VIEW,

        var showEntries: Boolean = false,
        var showAd: Boolean = false,
        var entries: List<Timeline>? = null,
        var diffResult: DiffUtil.DiffResult? = null,
        var fbAd: Any? = null,

        var deactivateAllEntries: Boolean = false,

        var addDetailItemSuccess: Boolean = false,
        var newItemInfo: NewItemInfo? = null,
        var createNewEntry: Boolean = false,

        var selectEntry: Boolean = false,
        var deselectEntry: Boolean = false,

        var justFinishDeleting: Boolean = false,
        var selectedEntries: ArrayList<Entry> = arrayListOf(),
        var entryForSelectOrDeselect: Timeline? = null,

        var openEntry: Boolean = false,
        var openEntry_id: String? = null,

        var chooseActionOnSingleEntry: Boolean = false,
        var chooseActionOnSingleEntry_entry: Entry? = null,

        var newTodoSuccess: Todo? = null
) : ViewState() {

    /**
     * Only event flags, diffResult and newTodoSuccess are cleared. entries, querySpec, mode,
     * selectedEntries, openEntry_id, newItemInfo, fbAd and entryForSelectOrDeselect survive into
     * the next emission.
     */
    override fun reset() {
        super.reset()
        showEntries = false
        showAd = false
        deactivateAllEntries = false
        createNewEntry = false
        switchMode = false

        selectEntry = false
        deselectEntry = false

        openEntry = false
        chooseActionOnSingleEntry = false
        justFinishDeleting = false
        addDetailItemSuccess = false
        diffResult = null
        newTodoSuccess = null
    }

    /**
     * Sets the list, its diff and the spec in one step so they arrive together. Only the diff is
     * dropped by reset.
     */
    fun showEntries(entries: List<Timeline>?, diffResult: DiffUtil.DiffResult?, spec: QuerySpec): TimelineViewState {
        this.showEntries = true
        this.entries = entries
        this.diffResult = diffResult
        this.querySpec = spec

        return this
    }

    fun updateQuerySpec(spec: QuerySpec): TimelineViewState {
        this.querySpec = spec

        return this
    }

    fun openEntry(id: String): TimelineViewState {
        openEntry = true
        openEntry_id = id

        return this
    }

    fun switchToViewMode(): TimelineViewState {
        switchMode = true
        mode = Mode.VIEW

        return this
    }

    fun showAd(fbAd: Any): TimelineViewState {
        showAd = true
        this.fbAd = fbAd
        return this
    }

    /**
     * Forces VIEW mode with switchMode set but leaves selectedEntries untouched.
     */
    fun addItemSuccess(): TimelineViewState {
        deactivateAllEntries = true
        mode = Mode.VIEW
        switchMode = true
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

    fun stopPickingEntriesMode(): TimelineViewState {
        // Removing the list from itself empties the same ArrayList in place, so anyone holding
        // that reference sees it empty.
        selectedEntries.removeAll(selectedEntries)
        mode = Mode.VIEW
        switchMode = true

        return this
    }

    fun deleteEntriesComplete(): TimelineViewState {
        // Unlike stopPickingEntriesMode, this swaps in a new list, so earlier references keep the
        // old contents.
        selectedEntries = arrayListOf()
        mode = Mode.VIEW
        switchMode = true
        justFinishDeleting = true

        return this
    }

    fun selectEntry(entry: Entry): TimelineViewState {
        selectEntry = true
        // Finds the Timeline.Entry wrapper by equality. It is null when entries is null or holds
        // no match. No duplicate check is made, so selecting the same entry twice adds it twice.
        entryForSelectOrDeselect =  entries?.firstOrNull { it is Timeline.Entry && it.entry == entry}
        selectedEntries.add(entry)

        return this
    }

    fun deselectEntry(entry: Entry): TimelineViewState {
        deselectEntry = true
        entryForSelectOrDeselect =  entries?.firstOrNull { it is Timeline.Entry && it.entry == entry}
        selectedEntries.remove(entry)
        // With the last entry removed, the same returned state carries both the deselect flag and
        // a switch to VIEW. After a double select, one deselect leaves one copy, so picking mode
        // continues.
        if (selectedEntries.isEmpty()) stopPickingEntriesMode()

        return this
    }

    fun isSelected(entry: Entry): Boolean {
        return selectedEntries.contains(entry)
    }

    fun chooseActionOnSingleEntry(entry: Entry): TimelineViewState {
        chooseActionOnSingleEntry = true
        chooseActionOnSingleEntry_entry = entry

        return this
    }

    fun newTodoSuccess(todo: Todo): TimelineViewState {
        newTodoSuccess = todo
        return this
    }

    fun isSwitchToPickingEntries(): Boolean {
        return switchMode && mode == Mode.PICKING_ENTRIES
    }

    /**
     * After stopPickingEntriesMode (VIEW, switchMode true), both this and isSwitchToViewMode are
     * true. After reset, both are false.
     */
    fun isStopingPickingEntries(): Boolean {
        return switchMode && mode != Mode.PICKING_ENTRIES
    }

    fun isSwitchToViewMode(): Boolean {
        return switchMode && mode == Mode.VIEW
    }

    /**
     * Reads mode alone, so it stays true across resets while picking continues.
     */
    fun isOnPickingEntriesMode(): Boolean {
        return mode == Mode.PICKING_ENTRIES
    }
}
