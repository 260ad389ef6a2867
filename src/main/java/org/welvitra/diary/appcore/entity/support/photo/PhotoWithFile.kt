/*
 * Pairs a Photo entity with its backing File, which may be null.
 */
package org.welvitra.diary.appcore.entity.support.photo

import entity.Photo

import java.io.File

data class PhotoWithFile(
        val photo: Photo,
        val file: File?
)
