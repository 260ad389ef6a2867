/*
 * Converts a UIEntryContent into RDUIEntryContent field by field, handing each nested value to its
 * own conversion.
 */
@file:JvmName("RDUIEntryContentKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent

/**
 * Safe calls keep a null mood or place null, photos go through toRDUIPhoto, and empty lists stay
 * empty.
 */
fun UIEntryContent.toRD(): RDUIEntryContent = RDUIEntryContent(
    title = this.title,
    dateCreated = this.dateCreated.toRD(),
    moodAndFeels = this.moodAndFeels?.toRD(),
    topPhotos = this.topPhotos.map { it.toRDUIPhoto() },
    bodyItems = this.bodyItems.map { it.toRD() },
    place = this.place?.toRD(),
    labels = this.labels.map { it.toRD() }
)
