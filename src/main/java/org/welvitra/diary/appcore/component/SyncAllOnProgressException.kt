/*
 * Extends Throwable directly, so a catch for Exception does not catch it.
 */
package org.welvitra.diary.appcore.component

class SyncAllOnProgressException(message: String): Throwable(message)
