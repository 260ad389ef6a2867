/*
 * Flattens any Throwable into an RDThrowable; a null message becomes an empty string.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.ThrowableWithName

fun Throwable.toRD(): RDThrowable {
    return if (this is ThrowableWithName) RDThrowable(name, message ?: "")
    else RDThrowable(this.toString(), message ?: "")
}
