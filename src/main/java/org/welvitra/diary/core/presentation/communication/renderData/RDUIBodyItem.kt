/*
 * A body item, identified by id, that holds either document text or a list of media files.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIBodyItem {
    abstract val id: String

    data class Text(override val id: String, val document: String): RDUIBodyItem()

    data class Medias(override val id: String, val medias: List<RDUIJIFile>): RDUIBodyItem()
}
