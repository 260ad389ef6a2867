/*
 * Models file content as either managed data (an asset string or SVG string) or a cloud URL with
 * an optional length.
 */
package entity.support

sealed class FileData {
    sealed class Managed : FileData() {
        data class Asset(val asset: String) : Managed()
        data class SVG(val svg: String) : Managed()
    }

    data class Cloud(val url: String, val fileLength: Long?) : FileData()
}
