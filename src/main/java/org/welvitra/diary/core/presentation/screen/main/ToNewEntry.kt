/*
 * MainResult carrying a NewItemInfo; a plain class, so equality is identity, not contents.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.data.NewItemInfo

class ToNewEntry(val newItemInfo: NewItemInfo) : MainResult()
