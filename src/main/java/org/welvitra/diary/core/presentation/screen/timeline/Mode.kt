/*
 * Two timeline modes; toRD turns PICKING_ENTRIES into the rendered pickingMode flag.
 */
package org.welvitra.diary.core.presentation.screen.timeline

enum class Mode {
    VIEW, PICKING_ENTRIES
}
