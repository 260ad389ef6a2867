/*
 * Use-case result with no data, a singleton object rather than an event.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import component.architecture.UseCaseResult

object SyncAllStarted : UseCaseResult
