/*
 * Gives Photo schema 8 and the image extensions it accepts, in lower and upper case.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Photo

data object PhotoModel: EntityModel<Photo>() {
    override val schema = 8

    val supportedExtensions = listOf("png", "PNG", "jpg", "JPG", "jpeg", "JPEG")
}
