/*
 * A singleton use-case result with no data; every reference shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

object ToRefreshTimer: UseCaseResult
