/*
 * Holds an entry together with an entries container as one result value.
 */
package org.welvitra.diary.data.repository.entry

import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.EntriesContainer

class AddItemResult (val entry: Entry, val item: EntriesContainer)
