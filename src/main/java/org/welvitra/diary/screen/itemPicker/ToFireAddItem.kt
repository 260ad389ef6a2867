/*
 * Result carrying the item whose addition should be triggered.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

internal class ToFireAddItem(val item: EntriesContainer) : Result()
