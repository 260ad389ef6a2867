/*
 * Open, empty base that PhotoSpec extends to carry a Photo.
 */
package org.welvitra.diary.appcore.data.photo

open class PhotoStorageSpec
