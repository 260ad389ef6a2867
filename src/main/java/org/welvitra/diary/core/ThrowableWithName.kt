package org.welvitra.diary.core

/**
 * A Throwable that carries a fixed name, so it can be reported by that name instead of its class
 * name.
 */
open class ThrowableWithName(val name: String, override val message: String? = null) : Throwable(message)
