/*
 * Result carrying the list of items returned by a query.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

internal class QueryItemsSuccess(val items: List<EntriesContainer>) : Result()
