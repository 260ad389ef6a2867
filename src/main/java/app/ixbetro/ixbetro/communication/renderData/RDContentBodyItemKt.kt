package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.entry.ContentBodyItem

/**
 * Maps a domain body item to the render item of the same kind, converting each group photo in
 * order.
 */
fun ContentBodyItem.toRD(): RDContentBodyItem {
    return when (this) {
        is ContentBodyItem.Text -> RDContentBodyItem.Text(text)
        is ContentBodyItem.PhotosGroup -> RDContentBodyItem.PhotosGroup(groupId, photos.map { it.toRDUIPhoto() })
    }
}
