/*
 * Result holding the queried Entry list, which the type allows to be empty.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Entry

class QueryEntriesSuccess(val entries: List<Entry>) : Result()
