package org.welvitra.diary.core.presentation.communication.renderData

/**
 * File data: managed by the app (an SVG or an asset) or in the cloud.
 */
sealed class RDUIFileData {
    sealed class Managed : RDUIFileData() {
        data class SVG(val svg: String) : Managed()
        data class Asset(val asset: RDUIAsset) : Managed()
    }
    data class Cloud(val url: String, val fileLength: Long?) : RDUIFileData()
}
