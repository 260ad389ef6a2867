/*
 * Screen mode: VIEW by default, and PICKING_ENTRIES while entries are being picked.
 */
package org.welvitra.diary.screen.base.entriesContainer

enum class Mode {
    VIEW,
    PICKING_ENTRIES
}
