/*
 * Open use-case result holding the Throwable that ErrorResultInterface requires.
 */
package component.architecture

open class ErrorResult(override val error: Throwable) : ErrorResultInterface
