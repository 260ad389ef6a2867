/*
 * Result whose only payload is one ItemsUpdated value.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.action.ItemsUpdated

class EntriesUpdated(val itemsUpdated: ItemsUpdated) : Result()
