/*
 * Throwable subclass that carries only a message, so callers can match on this type.
 */
package org.welvitra.diary.appcore.business.useCase

class SyncAllOnProgressException(message: String) : Throwable(message)
