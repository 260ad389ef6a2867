/*
 * Maps a domain body item to render data; Top is never produced here, and photo groups keep their
 * id.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.entry.ContentBodyItem

fun ContentBodyItem.toRD(): RDContentBodyItem {
    return when (this) {
        is ContentBodyItem.Text -> RDContentBodyItem.Text(text)
        is ContentBodyItem.PhotosGroup -> RDContentBodyItem.PhotosGroup(groupId, photos.map { it.toRDUIPhoto() })
    }
}
