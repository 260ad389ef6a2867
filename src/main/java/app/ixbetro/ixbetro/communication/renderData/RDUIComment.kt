/*
 * An RDUIEntity tagged "RDUIComment" that holds a comment's text, its creation time, the entity it
 * comments on, and optional mood data.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIComment(
    override val entity: RDEntity,
    val text: String,
    val commentable: RDEntity,
    val dateTime: RDDateTime,
    val moodAndFeels: RDUIMoodAndFeels?
) : RDUIEntity("RDUIComment", entity)
