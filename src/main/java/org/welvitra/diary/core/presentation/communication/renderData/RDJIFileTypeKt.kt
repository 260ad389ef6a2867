/*
 * Maps a JIFileType to render data. NotInFileManager becomes MediaOnly, and InFileManager keeps
 * its name.
 */
@file:JvmName("RDJIFileTypeKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDJIFileType
import value.JIFileType

fun JIFileType.toRD(): RDJIFileType {
    return when (this) {
        is JIFileType.NotInFileManager -> RDJIFileType.MediaOnly
        is JIFileType.InFileManager -> RDJIFileType.InFileManager
    }
}
