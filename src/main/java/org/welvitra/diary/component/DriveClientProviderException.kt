/*
 * Throwable carrying a message, raised when a Drive client cannot be built.
 */
package org.welvitra.diary.component

class DriveClientProviderException (message: String) : Throwable(message) {
}
