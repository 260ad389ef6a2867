/*
 * Contract for compressing a photo into a destination file, returned as one Single.
 */
package org.welvitra.diary.data.repository.photo.compressor

import io.reactivex.Single

import java.io.File

interface PhotoCompressor {
    fun compress (photoFile: File, toFile: File): Single<File>
}
