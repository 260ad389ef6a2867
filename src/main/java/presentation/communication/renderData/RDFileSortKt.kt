/*
 * Maps each FileSort case to the matching RDFileSort case, carrying over its isAscending flag
 * unchanged, so the sort direction survives conversion.
 */
@file:JvmName("RDFileSortKt")

package presentation.communication.renderData

import ui.FileSort

fun FileSort.toRD(): RDFileSort = when(this){
    is FileSort.Order -> {
        RDFileSort.Order(isAscending)
    }
    is FileSort.Name -> {
        RDFileSort.Name(isAscending)
    }
    is FileSort.Date -> {
        RDFileSort.Date(isAscending)
    }
    is FileSort.Size -> {
        RDFileSort.Size(isAscending)
    }
    is FileSort.Kind -> {
        // FileSort.Kind becomes RDFileSort.Type, the only case whose name changes.
        RDFileSort.Type(isAscending)
    }
}
