/*
 * Declares IntegrationModel, whose schema getter returns 1 on every read.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Integration

data object IntegrationModel : EntityModel<Integration>() {
    override val schema: Int
        get() = 1
}
