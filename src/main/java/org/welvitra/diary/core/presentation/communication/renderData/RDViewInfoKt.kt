/*
 * Maps a ViewInfo to an RDViewInfo by copying its four fields unchanged, and @file:JvmName fixes
 * the class name Java callers see.
 */
@file:JvmName("RDViewInfoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.communication.ViewInfo

fun ViewInfo.toRD(): RDViewInfo {
    return RDViewInfo(
        type = type,
        viewId = viewId,
        parentViewId = parentViewId,
        otherParams = otherParams
    )
}
