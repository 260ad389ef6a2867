/*
 * Turns any Throwable into an RDThrowable.
 */
@file:JvmName("RDThrowableKt")

package presentation.communication.renderData

import org.welvitra.diary.core.ThrowableWithName
import utils.stacktraceAndMessage

/**
 * A ThrowableWithName supplies its own name, while any other throwable uses toString(); a null
 * message becomes an empty string.
 */
fun Throwable.toRD(): RDThrowable = when (this) {
    is ThrowableWithName -> RDThrowable(name, this.message.orEmpty(), this.stacktraceAndMessage())
    else -> RDThrowable(toString(), this.message.orEmpty(), this.stacktraceAndMessage())
}
