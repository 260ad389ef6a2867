/*
 * Maps each UIMention case onto the matching RDUIMention case and converts its payload.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIMention

fun UIMention.toRD(): RDUIMention {
    return when (this) {
        is UIMention.Entity -> RDUIMention.Entity(item.toRD())
        is UIMention.View -> {
            // This nested when has no else branch, so it must cover every View subtype.
            when (this) {
                is UIMention.View.Date -> RDUIMention.View.Date(date.toRD())
                is UIMention.View.Statistics -> RDUIMention.View.Statistics(range.toRDBounded())
            }
        }
    }
}
