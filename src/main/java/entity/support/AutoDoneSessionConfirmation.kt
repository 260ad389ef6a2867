/*
 * A sealed result that always carries the session string, with three variants (Ok, Moved,
 * Duplicated) that callers can match exhaustively.
 */
package entity.support

sealed class AutoDoneSessionConfirmation(open val session: String) {
    data class Ok(override val session: String): AutoDoneSessionConfirmation(session)
    data class Moved(override val session: String): AutoDoneSessionConfirmation(session)
    data class Duplicated(override val session: String): AutoDoneSessionConfirmation(session)
}
