/*
 * Delivers model lists to observers, either as a plain result or together with an ItemsUpdated
 * describing what changed.
 */
package org.welvitra.diary.data.repository

import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.BaseModel

sealed class DataUpdate(val data: List<BaseModel>) {
    class GotIt(data: List<BaseModel>): DataUpdate(data)
    class Updated(data: List<BaseModel>, val itemsUpdated: ItemsUpdated): DataUpdate(data)
}
