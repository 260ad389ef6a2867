/*
 * Declares JIFileModel as an entity model with schema value 10.
 */
package org.welvitra.diary.appcore.entity.support

import entity.JIFile

data object JIFileModel : EntityModel<JIFile> () {
    override val schema: Int = 10
}
