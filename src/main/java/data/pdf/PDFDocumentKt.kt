/*
 * Derives a document's file name from its title and gathers the file names of the media it
 * references. A timeline lists its cover first, then each date's content in order; an entry lists
 * top media before media found in body items.
 */
@file:JvmName("PDFDocumentKt")

package data.pdf

import common.getName_

import component.pdf.PDFDateContent

import utils.concatLists

fun PDFDocument.fileName() = title.toPlainText() + ".pdf"

fun PDFDocument.getAllPhotoNames(): List<String> {
    return when (this) {
        is PDFDocument.SingleEntry -> {
            entry.getAllPhotoNames()
        }
        is PDFDocument.Timeline -> {
            val coverPhotoNames = listOfNotNull(cover?.getName_())
            val datesPhotoNames = dates.flatMap { date ->
                date.content.flatMap { it.getAllPhotoNames() }
            }
            concatLists(coverPhotoNames, datesPhotoNames)
        }
    }
}

private fun PDFDateContent.getAllPhotoNames() : List<String> {
    return when (this) {
        is PDFDateContent.Entry -> {
            val topImages = topMedias
            // Only Medias body items contribute; other body items add nothing.
            val bodyImages = body.flatMap { if (it is PDFBodyItem.Medias) it.medias else listOf() }
            concatLists(topImages, bodyImages)
        }
        else -> allMedias
    }.map { it.file.getName_() }
}
