/*
 * Event carrying `NewEntryInfo`, the same type `MainViewState.startNewEntry` consumes.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.business.NewEntryInfo

class NewEntryEvent(val newEntryInfo: NewEntryInfo): MainEvent()
