/*
 * Lets a HasPhoto entity hold one photo as a nullable string.
 */
package org.welvitra.diary.core.entity

interface PhotoContainer : HasPhoto {
    var photo: String?
}
