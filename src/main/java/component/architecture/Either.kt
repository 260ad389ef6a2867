/*
 * A two-case sum type where Left carries an S value and Right an E value.
 */
package component.architecture

sealed class Either<out S, out E> {
    data class Left<S, E>(val value: S): Either<S, E>()
    data class Right<S, E>(val value: E): Either<S, E>()
}
