/*
 * Sealed render-data body items; each variant passes a fixed className string, so consumers can
 * tell variants apart by that name alone.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDContentBodyItem(val className: String) {
    data class Top(val title: String, val dateCreated: RDDateTime, val moodAndFeels: RDUIMoodAndFeels?, val photos: List<RDUIPhoto>)
        : RDContentBodyItem("Top")
    data class Text(val text: String): RDContentBodyItem("Text")
    data class PhotosGroup(val groupId: Int, val photos: List<RDUIPhoto>): RDContentBodyItem("PhotosGroup")
}
