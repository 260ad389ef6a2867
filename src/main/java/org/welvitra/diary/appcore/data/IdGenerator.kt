/*
 * Declares how a string id is produced for an entity model.
 */
package org.welvitra.diary.appcore.data

import org.welvitra.diary.appcore.entity.support.EntityModel

interface IdGenerator {
    fun idForModel(model: EntityModel<*>): String
}
