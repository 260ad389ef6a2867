/*
 * Flattens any Throwable into an RDThrowable, turning a null message into an empty string and
 * keeping the full stack trace as text.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.ThrowableWithName

fun Throwable.toRD(): RDThrowable {
    // A ThrowableWithName supplies its own name. Other throwables use toString(), so
    // IOException("disk") gives "java.io.IOException: disk".
    return if (this is ThrowableWithName) {
        RDThrowable(
                className_ = this.name,
                message = this.message ?: "",
                stackTrace = this.stackTraceToString()
        )
    } else {
        RDThrowable(
                className_ = this.toString(),
                message = this.message ?: "",
                stackTrace = this.stackTraceToString()
        )
    }
}
