/*
 * Contract that turns a DataModel into a String id; implementations choose how.
 */
package org.welvitra.diary.data.repository

import org.welvitra.diary.data.sync.DataModel

interface IdGenerator {
    fun idForModel(model: DataModel): String
}
