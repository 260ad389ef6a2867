/*
 * A singleton use-case result that carries no data; there is one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

object ToStartLock: UseCaseResult
