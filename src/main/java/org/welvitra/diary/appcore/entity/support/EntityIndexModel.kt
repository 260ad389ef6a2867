/*
 * Entity index model at schema number 3, flagged local-only so allExceptLocalOnly leaves it out.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityIndex

data object EntityIndexModel : EntityModel<EntityIndex>(localOnly = true) {
    override val schema: Int = 3
}
