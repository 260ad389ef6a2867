/*
 * Result carrying the item changes that the coordinator reports when a template query's data
 * updates.
 */
package org.welvitra.diary.feature.templatesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.action.ItemsUpdated

data class DataChanged(val changes: ItemsUpdated) : Result()
