/*
 * Defines an asynchronous step that compresses one photo file into another.
 */
package org.welvitra.diary.appcore.component.photo

import io.reactivex.Single

import java.io.File

interface PhotoCompressor {
    fun compress(photoFile: File, toFile: File): Single<File>
}
