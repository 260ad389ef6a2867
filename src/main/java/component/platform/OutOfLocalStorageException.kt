/*
 * Throwable signalling that local storage is exhausted; its message may be null.
 */
package component.platform

data class OutOfLocalStorageException(override val message: String?): Throwable(message)
