/*
 * Extensions on Either that transform Left values and pass Right values through.
 */
@file:JvmName("EitherKt")

package component.architecture

import component.architecture.Either.Left
import component.architecture.Either.Right

fun <E> E.right(): Either.Right<Nothing, E> {
    return Right(this)
}

fun <T> T.left(): Either.Left<T, Nothing> {
    return Left(this)
}

/**
 * Applies f only to a Left value, e.g. Left(2).map { it + 1 } gives Left(3), while a Right passes
 * through.
 */
fun <S, E, R> Either<S, E>.map(f: (S) -> R): Either<R, E> {
    return when (this) {
        is Right -> value.right()
        is Left -> f(value).left()
    }
}

fun <S, E, R> Either<S, E>.flatMap(f: (S) -> Either<R, E>): Either<R, E> {
    return when (this) {
        is Right -> value.right()
        is Left -> f(value)
    }
}

fun <T, E, R> Either<T, E>.runCases(left: (T) -> R, right: (E) -> R): R {
    return when (this) {
        is Left -> left(value)
        is Right -> right(value)
    }
}

/**
 * Returns null for any Right, so a Left holding null looks the same.
 */
val <T> Either<T, *>.leftOrNull: T?
    get() {
        return when (this) {
            is Left -> this.value
            is Right -> null
        }
    }
