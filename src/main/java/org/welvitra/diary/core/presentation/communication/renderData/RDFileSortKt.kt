/*
 * Maps a file sort onto its render-data mode and copies isAscending unchanged. FileSort.Kind
 * becomes RDFileSort.Type, the one branch whose name differs.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.FileSort

fun FileSort.toRD(): RDFileSort {
    return when(this) {
        is FileSort.Order -> RDFileSort.Order(isAscending)
        is FileSort.Name -> RDFileSort.Name(isAscending)
        is FileSort.Date -> RDFileSort.Date(isAscending)
        is FileSort.Size -> RDFileSort.Size(isAscending)
        is FileSort.Kind -> RDFileSort.Type(isAscending)
    }
}
