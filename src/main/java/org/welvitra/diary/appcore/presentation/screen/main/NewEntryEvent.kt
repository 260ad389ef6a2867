/*
 * Main-screen event carrying the NewItemInfo for an entry to start.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.component.NewItemInfo

class NewEntryEvent(val newItemInfo: NewItemInfo) : MainEvent()
