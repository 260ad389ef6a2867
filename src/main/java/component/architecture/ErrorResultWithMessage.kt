/*
 * Open use-case result carrying a String message rather than a Throwable.
 */
package component.architecture

open class ErrorResultWithMessage(val message: String) : UseCaseResult
