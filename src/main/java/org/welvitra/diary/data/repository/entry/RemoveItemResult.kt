/*
 * Holds an entry together with an entries container as one value.
 */
package org.welvitra.diary.data.repository.entry

import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.EntriesContainer

class RemoveItemResult (val entry: Entry, val item: EntriesContainer)
