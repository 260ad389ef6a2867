/*
 * Maps a UIEntryContent into RDUIEntryContent render data, converting each nested part through its
 * own toRD helper.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.toUIItem
import org.welvitra.diary.appcore.entity.support.entry.UIEntryContent

data class RDUIEntryContent(
    val title: String,
    val dateCreated: RDDateTime,
    val moodAndFeels: RDUIMoodAndFeels?,
    val topPhotos: List<RDUIPhoto>,
    val bodyItems: List<RDContentBodyItem>,
    val place: RDUIItem?,
    val labels: List<RDUIItem>
)

/**
 * Place and labels go through toUIItem before toRD; a missing moodAndFeels or place stays null.
 */
fun UIEntryContent.toRD() = RDUIEntryContent(
    title, dateCreated.toRD(), moodAndFeels?.toRD(), topPhotos.map { it.toRDUIPhoto() }, bodyItems = bodyItems.map { it.toRD() },
    place = place?.toUIItem()?.toRD(),
    labels = labels.map { it.toUIItem().toRD() }
)
