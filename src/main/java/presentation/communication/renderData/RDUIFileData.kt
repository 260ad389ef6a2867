/*
 * Serializable file data for rendering: managed content (inline SVG text or an asset) or a cloud
 * file at a URL.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIFileData {

    @Serializable
    sealed class Managed : RDUIFileData() {

        @Serializable
        data class SVG(val svg: String) : Managed()

        @Serializable
        data class Asset(val asset: RDUIAsset) : Managed()
    }

    /**
     * fileLength is nullable, so a cloud file can carry no known length.
     */
    @Serializable
    data class Cloud(val url: String, val fileLength: Long?) : RDUIFileData()

}
