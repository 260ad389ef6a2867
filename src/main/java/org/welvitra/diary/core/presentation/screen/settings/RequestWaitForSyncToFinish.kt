/*
 * A stateless singleton use-case result that signals a request to wait for sync.
 */
package org.welvitra.diary.core.presentation.screen.settings

import component.architecture.UseCaseResult

object RequestWaitForSyncToFinish: UseCaseResult
