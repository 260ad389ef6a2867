/*
 * Wraps a SortOption in its Parcelable form.
 */
package org.welvitra.diary.data

import org.welvitra.diary.appcore.data.support.SortOption

fun SortOption.toParcelable(): SortOptionParcelable {
    return SortOptionParcelable(sortOption = this)
}
