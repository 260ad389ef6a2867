/*
 * Converts FileManagerInfo to RDFileManagerInfo, leaving a null folder as null.
 */
@file:JvmName("RDFileManagerInfoKt")

package presentation.communication.renderData

import value.FileManagerInfo

fun FileManagerInfo.toRD() = RDFileManagerInfo(
    folder = folder?.toRD()
)
