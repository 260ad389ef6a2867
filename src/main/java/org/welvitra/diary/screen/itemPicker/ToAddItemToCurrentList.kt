/*
 * Result carrying an item to append to the current item list.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

internal class ToAddItemToCurrentList(val item: EntriesContainer) : Result()
