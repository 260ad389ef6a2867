/*
 * Stateless Result singleton; all uses share one instance and compare by identity.
 */
package org.welvitra.diary.appcore.business.user

import org.welvitra.diary.appcore.architecture.Result

object SyncAlreadyStarted: Result()
