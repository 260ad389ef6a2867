/*
 * Sealed set of entry body items in render form, each passing a fixed className that matches its
 * own subclass name.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Read className to tell the subclasses apart.
 */
sealed class RDContentBodyItem(val className: String) {
    data class Top(val title: String,
                      val dateCreated: RDDateTime,
                      val moodAndFeels: RDUIMoodAndFeels?,
                      val photos: List<RDUIPhoto>): RDContentBodyItem("Top")
    data class Text(val text: String): RDContentBodyItem("Text")
    data class PhotosGroup(val groupId: Int, val photos: List<RDUIPhoto>): RDContentBodyItem("PhotosGroup")
}
