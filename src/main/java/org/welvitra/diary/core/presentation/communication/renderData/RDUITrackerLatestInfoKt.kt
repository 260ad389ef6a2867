/*
 * Maps a tracker's latest info to render data by converting each summation result in order. The
 * JVM name fixes the name of the generated facade class.
 */
@file:JvmName("RDUITrackerLatestInfoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackerLatestInfo

fun UITrackerLatestInfo.toRD() : RDUITrackerLatestInfo {
    return RDUITrackerLatestInfo(
        summationResults = summationResults.map {
            it.toRD()
        }
    )
}
