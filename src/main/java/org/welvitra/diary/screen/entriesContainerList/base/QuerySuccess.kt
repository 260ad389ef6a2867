package org.welvitra.diary.screen.entriesContainerList.base

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

/**
 * Result holding the containers a query returned, typed only as EntriesContainer.
 */
class QuerySuccess(val items: List<EntriesContainer>): Result()
