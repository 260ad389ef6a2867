/*
 * Use-case result whose viewTasks flag is false when the caller omits it.
 */
package org.welvitra.diary.core.presentation.screen.main

import component.architecture.UseCaseResult

data class ToPlannerTab(val viewTasks: Boolean = false) : UseCaseResult
