/*
 * UI file payload: managed files hold a converted asset or raw SVG text, while cloud files hold a
 * URL and an optional length.
 */
package ui

import entity.support.ui.UIAsset

sealed class UIFileData {
    sealed class Managed : UIFileData() {
        data class Asset(val asset: UIAsset) : Managed()
        data class SVG(val svg: String) : Managed()
    }

    data class Cloud(val url: String, val fileLength: Long?) : UIFileData()
}
