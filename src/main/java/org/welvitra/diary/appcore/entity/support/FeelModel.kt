/*
 * Binds the Feel type to EntityModel as a singleton whose schema is fixed at 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Feel

data object FeelModel: EntityModel<Feel>() {
    override val schema = 1
}
