/*
 * Snapshot of view-only state recording whether a photo is being picked.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.ViewsInstantState

data class EntryViewsInstantState(val onPickingPhoto: Boolean) : ViewsInstantState
