/*
 * Extends Throwable directly, so a catch for Exception does not catch it.
 */
package org.welvitra.diary.appcore.component

class RemoteStorageOperationException(message: String) : Throwable(message)
