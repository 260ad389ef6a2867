/*
 * Carries an error as two plain strings: a class label and a message.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDThrowable(
    val className: String,
    val message: String
)
