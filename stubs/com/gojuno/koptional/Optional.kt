// Stand-in for Koptional's com.gojuno.koptional (Optional, Some, None, toOptional); the library is not served.
package com.gojuno.koptional

/** A value that may be absent, for streams that cannot carry null. */
sealed class Optional<out T : Any> {
    /** The held value, or null for [None]. */
    abstract fun toNullable(): T?
}

/** A present value. */
data class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toNullable(): T = value
}

/** The absent value. */
object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null
}

/** Wraps a value as [Some], or null as [None]. */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
