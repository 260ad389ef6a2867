/*
 * Converts a UI block filter to render data; AllDay maps to the singleton, and Block converts its
 * info.
 */
@file:JvmName("RDUIBlockFilterKt")

package org.welvitra.diary.core.presentation.communication.renderData

import component.UIBlockFilter

fun UIBlockFilter.toRD(): RDUIBlockFilter {
    return when(this) {
        is UIBlockFilter.AllDay -> RDUIBlockFilter.AllDay
        is UIBlockFilter.Block -> RDUIBlockFilter.Block(info.toRD())
    }
}
