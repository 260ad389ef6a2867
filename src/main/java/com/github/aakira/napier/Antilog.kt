/*
 * Base for log outputs: log passes a message to the subclass's performLog only when isEnable
 * allows the priority and tag, while rawLog, visible inside the module, skips that check.
 */
package com.github.aakira.napier

/**
 *
 * Abstract class used to handle logging.
 */
abstract class Antilog {

    internal fun rawLog(priority: Napier.Level, tag: String?, throwable: Throwable?, message: String?) {
        performLog(priority, tag, throwable, message)
    }

    fun log(priority: Napier.Level, tag: String?, throwable: Throwable?, message: String?) {
        if (isEnable(priority, tag)) {
            performLog(priority, tag, throwable, message)
        }
    }

    protected abstract fun performLog(priority: Napier.Level, tag: String?, throwable: Throwable?, message: String?)

    open fun isEnable(priority: Napier.Level, tag: String?): Boolean {
        return true
    }
}
