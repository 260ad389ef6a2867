/*
 * Result carrying the EntriesInfo that the query spec is updated with.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.EntriesInfo

class ToUpdateQuerySpec(val entriesInfo: EntriesInfo) : Result()
