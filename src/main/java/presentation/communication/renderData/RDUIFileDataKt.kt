/*
 * Maps UI file data onto the serializable render form case by case, converting assets through
 * toRDUIAsset.
 */
@file:JvmName("RDUIFileDataKt")

package presentation.communication.renderData

import ui.UIFileData

fun UIFileData.toRD(): RDUIFileData {
    // With no else branch, this when must list every UIFileData case.
    return when (this) {
        is UIFileData.Cloud -> RDUIFileData.Cloud(this.url, this.fileLength)
        is UIFileData.Managed.SVG -> RDUIFileData.Managed.SVG(this.svg)
        is UIFileData.Managed.Asset -> RDUIFileData.Managed.Asset(this.asset.toRDUIAsset())
    }
}
