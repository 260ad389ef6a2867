/*
 * Maps each UIFileData case to the matching RDUIFileData case, converting an Asset's asset through
 * toRDUIAsset.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIFileData

fun UIFileData.toRD (): RDUIFileData = when(this) {
    is UIFileData.Managed.SVG -> RDUIFileData.Managed.SVG(svg)
    is UIFileData.Managed.Asset -> RDUIFileData.Managed.Asset(asset.toRDUIAsset())
    is UIFileData.Cloud -> RDUIFileData.Cloud(url, fileLength)
}
