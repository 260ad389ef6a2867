/*
 * Holds the entries-list screen state as one mutable object whose builder-style methods set fields
 * and return the same instance for chaining. One-shot flags such as showEntries, openEntry or
 * entriesUpdated mark a single event for the renderer, and reset() clears them while keeping
 * entries, mode, the activated selection and the query spec. Each mode change also sets the
 * private switchMode flag, which the isSwitch… and isStoping… predicates combine with mode so a
 * fresh transition can be told apart from a steady mode. activatedEntries tracks the entries
 * selected while picking.
 */
package org.welvitra.diary.feature.entriesList

import com.facebook.ads.NativeAd
import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.action.ItemsUpdated

data class EntriesListViewState(
        var querySpec: EntriesInfo,
        val allowPickingMode: Boolean = true,
        private var switchMode: Boolean = false,
        var mode: Mode = Mode.VIEW,
        var showEntries: Boolean = false,
        var showAd: Boolean = false,
        var entries: List<Entry>? = null,
        var fbAd: NativeAd? = null,
        var deactivateAllEntries: Boolean = false,
        var addItemSuccessWithTitle: String? = null,
        var newEntryInfo: NewEntryInfo? = null,
        var createNewEntry: Boolean = false,
        var activateEntry: Boolean = false,
        var deactivateEntry: Boolean = false,
        var justFinishDeleting: Boolean = false,
        var activatedEntries: ArrayList<Entry> = ArrayList(),
        var entryForActivateOrDeactivate: Entry? = null,
        var openEntry: Boolean = false,
        var openEntry_id: String? = null,
        var chooseActionOnSingleEntry: Boolean = false,
        var chooseActionOnSingleEntry_entry: Entry? = null,
        var entriesUpdated: ItemsUpdated? = null
) : ViewState() {

    /**
     * Clears only the event flags; payload fields such as fbAd, newEntryInfo, openEntry_id and
     * chooseActionOnSingleEntry_entry keep their last values, so readers should check the matching
     * flag first.
     */
    override fun reset() {
        super.reset()
        showEntries = false
        showAd = false
        deactivateAllEntries = false
        createNewEntry = false
        switchMode = false
        activateEntry = false
        deactivateEntry = false
        openEntry = false
        chooseActionOnSingleEntry = false
        entriesUpdated = null
        justFinishDeleting = false
        addItemSuccessWithTitle = null
    }

    fun showEntries(entries: List<Entry>?): EntriesListViewState {
        showEntries = true
        this.entries = entries
        return this
    }

    fun updateQuerySpec(spec: EntriesInfo): EntriesListViewState {
        querySpec = spec
        return this
    }

    fun openEntry(id: String): EntriesListViewState {
        openEntry = true
        openEntry_id = id
        return this
    }

    fun switchToViewMode(): EntriesListViewState {
        switchMode = true
        mode = Mode.VIEW
        return this
    }

    fun showAd(fbAd: NativeAd): EntriesListViewState {
        showAd = true
        this.fbAd = fbAd
        return this
    }

    /**
     * Replaces activatedEntries with a fresh list rather than clearing it, so a list reference
     * taken earlier still holds the old selection.
     */
    fun addItemSuccess(itemTitle: String): EntriesListViewState {
        deactivateAllEntries = true
        mode = Mode.VIEW
        switchMode = true
        addItemSuccessWithTitle = itemTitle
        activatedEntries = ArrayList()
        return this
    }

    fun addItemFail(message: String): EntriesListViewState {
        deactivateAllEntries = true
        mode = Mode.VIEW
        switchMode = true
        handleError = true
        return this
    }

    fun newEntry(info: NewEntryInfo): EntriesListViewState {
        createNewEntry = true
        newEntryInfo = info
        return this
    }

    fun startPickingEntriesMode(): EntriesListViewState {
        mode = Mode.PICKING_ENTRIES
        switchMode = true
        return this
    }

    fun stopPickingEntriesMode(): EntriesListViewState {
        // Removing the list from itself empties this same instance in place, unlike the new list
        // assigned in addItemSuccess and deleteEntriesComplete.
        activatedEntries.removeAll(activatedEntries)
        mode = Mode.VIEW
        switchMode = true
        return this
    }

    fun deleteEntriesComplete(): EntriesListViewState {
        activatedEntries = ArrayList()
        mode = Mode.VIEW
        switchMode = true
        justFinishDeleting = true
        return this
    }

    /**
     * Adds with no duplicate check, so activating an entry twice stores it twice, and one
     * deactivateEntry then removes only one copy.
     */
    fun activateEntry(entry: Entry): EntriesListViewState {
        activateEntry = true
        entryForActivateOrDeactivate = entry
        activatedEntries.add(entry)
        return this
    }

    fun deactivateEntry(entry: Entry): EntriesListViewState {
        deactivateEntry = true
        entryForActivateOrDeactivate = entry
        activatedEntries.remove(entry)
        return this
    }

    fun entriesUpdated(itemsUpdated: ItemsUpdated): EntriesListViewState {
        entriesUpdated = itemsUpdated
        return this
    }

    fun isActivated(entry: Entry): Boolean {
        // Membership is decided by Entry's equals, not by identity.
        return activatedEntries.contains(entry)
    }

    fun chooseActionOnSingleEntry(entry: Entry): EntriesListViewState {
        chooseActionOnSingleEntry = true
        chooseActionOnSingleEntry_entry = entry
        return this
    }

    fun findIndexOfEntry(entry: Entry): Int {
        // Returns -1 both when entries is null and when the entry is not in the list.
        return entries?.indexOf(entry) ?: -1
    }

    fun isTheLastActivatedEntry(entry: Entry): Boolean {
        // True only when exactly one entry is activated and it equals this one: with [a], a gives
        // true; with [a, b], a gives false.
        return activatedEntries.size == 1 && isActivated(entry)
    }

    fun isSwitchToPickingEntries(): Boolean {
        return switchMode && mode == Mode.PICKING_ENTRIES
    }

    fun isStopingPickingEntries(): Boolean {
        // Holds after any switch away from picking, so after switchToViewMode both this and
        // isSwitchToViewMode return true.
        return switchMode && mode != Mode.PICKING_ENTRIES
    }

    fun isSwitchToViewMode(): Boolean {
        return switchMode && mode == Mode.VIEW
    }

    fun isOnPickingEntriesMode(): Boolean {
        return mode == Mode.PICKING_ENTRIES
    }
}
