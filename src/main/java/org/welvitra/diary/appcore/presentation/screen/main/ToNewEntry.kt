/*
 * Main-screen result holding the NewItemInfo that MainResultComposer passes to startNewEntry.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.component.NewItemInfo

class ToNewEntry(val newItemInfo: NewItemInfo) : MainResult()
