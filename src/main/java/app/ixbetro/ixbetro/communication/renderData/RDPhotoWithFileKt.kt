/*
 * Converts a core PhotoWithFile into RDPhotoWithFile.
 */
@file:JvmName("RDPhotoWithFileKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.photo.PhotoWithFile

/**
 * A null file stays null instead of being converted.
 */
fun PhotoWithFile.toRD() = RDPhotoWithFile(photo.toRD(), file?.toRD())
