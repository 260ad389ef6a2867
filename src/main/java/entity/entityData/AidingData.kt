/*
 * Pairs one AidingInfo variant, such as a last-used time or a view's saved settings, with a
 * creation time as the data for an Aiding. Each companion builder wraps one variant, and toData
 * rebuilds the data from a stored Aiding.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Aiding
import entity.support.EntityData
import entity.support.Item
import entity.support.aiding.AidingInfo
import entity.support.whiteboard.PenPreset
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.OutlineViewSettings

/**
 * With no arguments, info is a note-filter entry with an empty filter list.
 */
data class AidingData(
        override var dateCreated: DateTime = dateTimeNow(),
        var info: AidingInfo = AidingInfo.NoteFilters(emptyList())
): EntityData<Aiding> {
    override fun copy_(): EntityData<Aiding> = copy()

    companion object {
        // Like every builder in this companion, this leaves dateCreated at the time of the call.
        fun lastUsed(item: Item<*>, time: DateTime): AidingData {
            return AidingData(info = AidingInfo.LastUsed(item, time))
        }

        fun fromInfo(info: AidingInfo): AidingData {
            return AidingData(info = info)
        }

        fun outlineViewSettings(outline: Item<*>, settings: OutlineViewSettings): AidingData {
            return AidingData(info = AidingInfo.OutlineViewSettings(outline, settings))
        }

        fun subtasksViewExpandedSections(parent: Item<*>, sections: List<String>): AidingData {
            return AidingData(info = AidingInfo.SubtasksViewSettings(parent, sections))
        }

        fun whiteboardViewSettings(whiteboard: Item<*>, zoom: Double, focusX: Double, focusY: Double, penPresets: List<PenPreset> = emptyList()): AidingData {
            return AidingData(info = AidingInfo.WhiteboardViewSettings(whiteboard, zoom, focusX, focusY, penPresets))
        }

    }
}

/**
 * Keeps the stored creation time rather than the current time that the builders use.
 */
fun Aiding.toData(): AidingData {
    return AidingData(dateCreated = metaData.dateCreated, info = this.info)
}
