package org.welvitra.diary.screen.entriesContainerList.base

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.action.ItemsUpdated

/**
 * Result that wraps one ItemsUpdated change as a single value.
 */
class DataUpdated(val itemsUpdated: ItemsUpdated): Result()
