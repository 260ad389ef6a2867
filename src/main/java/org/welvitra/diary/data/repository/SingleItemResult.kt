/*
 * Sealed outcome type for the single-item stream in Repository; GotIt and Updated carry the item,
 * while Deleted carries none.
 */
package org.welvitra.diary.data.repository

import org.welvitra.diary.screen.base.BaseModel

sealed class SingleItemResult<T: BaseModel> {
    class GotIt<T: BaseModel>(val item: T): SingleItemResult<T>()
    class Updated<T: BaseModel>(val item: T): SingleItemResult<T>()
    class Deleted<T: BaseModel>: SingleItemResult<T>()
}
