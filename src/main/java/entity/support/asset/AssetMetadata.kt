/*
 * Holds descriptive metadata for an asset, plus a placeholder value whose size of -1 and null
 * optional fields mark it as empty.
 */
package entity.support.asset

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import entity.LatLgn

data class AssetMetadata internal constructor(
        val type: AssetType,
        val originalName: String,
        val creationDate: DateTime?,
        val size: Long,
        val ratio: Float?,
        val originalDevice: String,
        val latLgn: LatLgn?,
        val duration: DateTimeSpan?
){
    companion object {
        /**
         * defaultValue only delegates to empty, so both yield equal placeholders; the internal
         * constructor keeps other modules from building instances directly.
         */
        fun defaultValue() = empty()
        fun empty() = AssetMetadata(
                type = AssetType.Original,
                originalName = "Empty",
                creationDate = null,
                size = -1L,
                ratio = null,
                originalDevice = "empty",
                latLgn = null,
                duration = null
        )
    }
}
