package org.welvitra.diary.android.adapter

import android.view.View

/**
 * An adapter item that shows a given view (HeaderViewHolder puts it in its frame).
 */
interface HeaderInterface {
    val view: View
}
