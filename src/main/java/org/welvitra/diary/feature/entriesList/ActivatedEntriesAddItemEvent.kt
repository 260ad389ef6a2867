/*
 * Entries-list event carrying one EntriesContainer to add to the activated entries.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.screen.base.EntriesContainer

class ActivatedEntriesAddItemEvent(val item: EntriesContainer) : EntriesListEvent()
