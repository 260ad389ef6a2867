/*
 * Result carrying the item to remove from the current item list.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

internal class ToRemoveItemFromCurrentList(val item: EntriesContainer) : Result()
