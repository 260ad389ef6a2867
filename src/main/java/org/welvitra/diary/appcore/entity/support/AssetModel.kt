/*
 * Declares the Asset entity model at schema number 2, not local-only.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Asset

data object AssetModel : EntityModel<Asset>() {
    override val schema: Int = 2
}
