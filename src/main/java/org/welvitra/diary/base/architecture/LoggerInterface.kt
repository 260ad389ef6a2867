/*
 * Declares one error-log call whose message comes from a lambda.
 */
package org.welvitra.diary.base.architecture

interface LoggerInterface {
    fun e(lazyMessage: () -> Any?)
}
