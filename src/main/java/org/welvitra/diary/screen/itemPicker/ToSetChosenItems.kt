/*
 * Result carrying the mutable list to install as the chosen items.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

internal class ToSetChosenItems(val items: MutableList<EntriesContainer>) : Result()
