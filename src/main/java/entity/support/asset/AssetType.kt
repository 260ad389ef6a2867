/*
 * Distinguishes original assets from thumbnails by integer code.
 */
package entity.support.asset

sealed class AssetType(val intValue: Int) {
    object Original: AssetType(TYPE_ORIGINAL)
    object Thumbnail: AssetType(TYPE_THUMBNAIL)

    companion object {
        const val TYPE_ORIGINAL = 0
        const val TYPE_THUMBNAIL = 1
        /**
         * Unlike the sync-state lookup, an unknown code such as 2 yields null rather than a
         * default.
         */
        fun fromIntValue(intValue: Int) = when (intValue) {
            TYPE_ORIGINAL -> Original
            TYPE_THUMBNAIL -> Thumbnail
            else -> null
        }
    }
}
