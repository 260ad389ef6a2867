/*
 * Result wrapping an ItemsUpdated, the same type the view state's itemsUpdated method stores.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.action.ItemsUpdated

data class ToHandleItemsUpdated(val itemsUpdated: ItemsUpdated): Result()
