/*
 * A result carrying the entries container that setItem stores as currentItem.
 */
package org.welvitra.diary.screen.widgets

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

data class SetCurrentItem(val item: EntriesContainer): Result()
