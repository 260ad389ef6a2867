/*
 * Converts UI mentions into their serializable render-data form and derives a display title from
 * that form, with one branch per mention kind.
 */
@file:JvmName("RDUIMentionKt")

package presentation.communication.renderData

import entity.support.format
import entity.support.titleOrNotFound
import org.welvitra.diary.core.component.platform.formatSimple
import ui.UIMention

fun UIMention.toRD(): RDUIMention {
    return when (val mention = this) {
        is UIMention.Entity -> RDUIMention.Entity(mention.item.toRD())
        is UIMention.View.Date -> RDUIMention.View.Date(mention.date.toRD())
        is UIMention.View.Statistics -> RDUIMention.View.Statistics(mention.range.toRDBounded())
    }
}


val RDUIMention.displayingTitle: String
    get() = when (this) {
        is RDUIMention.Entity -> item.titleOrNotFound
        is RDUIMention.View.Date -> date.formatSimple()
        is RDUIMention.View.Statistics -> range.toCore().format()
    }
