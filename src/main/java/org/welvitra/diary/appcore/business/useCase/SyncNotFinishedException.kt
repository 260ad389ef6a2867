/*
 * Throwable named SyncNotFinishedException that carries an optional message.
 */
package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.ThrowableWithName

class SyncNotFinishedException(message: String? = null) : ThrowableWithName("SyncNotFinishedException", message)
