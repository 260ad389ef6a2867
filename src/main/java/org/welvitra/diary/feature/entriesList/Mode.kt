/*
 * The list is in one of two states: plain viewing, or picking entries.
 */
package org.welvitra.diary.feature.entriesList

enum class Mode {
    VIEW, PICKING_ENTRIES
}
