/*
 * Holds a sticker's editable fields, rebuilds them from an existing Sticker, creates them for a
 * Tenor sticker saved as a managed asset, and chooses a new entity's id from the sticker source.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import component.sticker.TenorStickerData
import entity.Sticker
import entity.support.EntityData
import entity.support.FileData
import entity.support.StickerSource
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class StickerData (
        override var dateCreated: DateTime = dateTimeNow(),
        var title: String,
        var description: String = "",
        var resource: FileData.Managed,
        var source: StickerSource
): EntityData<Sticker> {

    /**
     * Uses the data class copy, which is shallow, so the resource and source objects stay shared
     * with the original.
     */
    override fun copy_(): EntityData<Sticker> = copy()

    companion object {
        fun newForTenor(data: TenorStickerData, asset: String): StickerData {
            // dateCreated is left to its default, the current time.
            return StickerData(title = data.title, description = data.description, resource = FileData.Managed.Asset(asset), source = StickerSource.Tenor(data.id))
        }
    }
}

fun Sticker.toData(): StickerData =
        StickerData(
                metaData.dateCreated,
                title, description, resource, source
        )

// Tenor stickers get a stable id derived from their Tenor id
fun StickerData.generateIdForNewEntity(): String =
        when(val s = source) {
            // Custom stickers get a fresh generated id on each call.
            StickerSource.Custom -> IdGenerator.newId()
            is StickerSource.Tenor -> "tenor_${s.id}"
        }
