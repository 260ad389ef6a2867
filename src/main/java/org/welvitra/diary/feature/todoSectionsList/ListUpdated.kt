package org.welvitra.diary.feature.todoSectionsList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.action.ItemsUpdated

/**
 * Carries an incremental change to the list rather than a full replacement.
 */
data class ListUpdated(val itemsUpdated: ItemsUpdated): Result()
