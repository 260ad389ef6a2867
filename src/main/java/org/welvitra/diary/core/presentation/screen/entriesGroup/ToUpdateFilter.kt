/*
 * Result that the composer passes to setFilter. A null filter clears it.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToUpdateFilter(val filter: DetailItem?): Result()
