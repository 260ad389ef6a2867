/*
 * MainEvent wrapping a NewItemInfo; a plain class, so two events are equal only when identical.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.data.NewItemInfo

class NewEntryEvent(val newItemInfo: NewItemInfo) : MainEvent()
