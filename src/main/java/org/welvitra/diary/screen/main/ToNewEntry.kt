package org.welvitra.diary.screen.main

import org.welvitra.diary.business.NewEntryInfo

/**
 * `MainResult` carrying `NewEntryInfo`, the type `MainViewState.startNewEntry` takes.
 */
class ToNewEntry(val newEntryInfo: NewEntryInfo): MainResult()
