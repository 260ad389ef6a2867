/*
 * A single shared Throwable instance with no message or cause.
 */
package org.welvitra.diary.appcore.business.operation

object DriveOutOfStorageException : Throwable()
