/*
 * Converts UIRichContent list by list: top media use toRDUIJIFile, while body items and
 * attachments use toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIRichContent

fun UIRichContent.toRD(): RDUIRichContent = RDUIRichContent(
    topMedias.map { it.toRDUIJIFile() },
    body.map { it.toRD() },
    attachments.map { it.toRD() }
)
