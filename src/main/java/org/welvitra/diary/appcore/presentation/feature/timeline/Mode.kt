/*
 * Two timeline states, VIEW and PICKING_ENTRIES; a `when` over Mode used as an expression must
 * handle both to compile.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

enum class Mode {
    VIEW,
    PICKING_ENTRIES
}
