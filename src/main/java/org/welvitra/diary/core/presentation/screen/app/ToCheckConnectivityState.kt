/*
 * Singleton use case result with no data, so handlers can only match it by its type or identity.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object ToCheckConnectivityState: UseCaseResult
