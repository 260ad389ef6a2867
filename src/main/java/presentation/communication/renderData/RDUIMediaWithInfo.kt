/*
 * Groups a media file with its timeline date and containing entity.
 */
package presentation.communication.renderData

data class RDUIMediaWithInfo(
    val media: RDUIJIFile,
    val dateOnTimeline: RDDateTime,
    val container: RDUIEntity
)
