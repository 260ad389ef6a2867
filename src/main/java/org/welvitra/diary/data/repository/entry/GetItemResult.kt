/*
 * Holds a possibly null lookup result along with its requested id.
 */
package org.welvitra.diary.data.repository.entry

import org.welvitra.diary.screen.base.BaseModel

class GetItemResult <T: BaseModel>(val item: T?, val id: String) {
    fun isNull (): Boolean {
        return item == null
    }
}
