/*
 * Declares the Aiding entity model at schema number 1, not local-only.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Aiding

data object AidingModel : EntityModel<Aiding>() {
    override val schema: Int = 1
}
