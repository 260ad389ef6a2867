/*
 * A closed set of serializable overdue-policy choices, each a stateless singleton object; because
 * the hierarchy is sealed, kotlinx.serialization can record which subtype a value is, so the
 * receiving side restores the matching object.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDOverduePolicy {
    @Serializable
    object MoveToToday : RDOverduePolicy()

    @Serializable
    object MarkAsDone : RDOverduePolicy()

    @Serializable
    object SpanToUntilDone : RDOverduePolicy()

    @Serializable
    object EndingDateToToday : RDOverduePolicy()

    @Serializable
    object Delete : RDOverduePolicy()

    @Serializable
    object MarkAsDismissed : RDOverduePolicy()
}
