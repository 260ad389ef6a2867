/*
 * Use-case result held as one object instance with no payload.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import component.architecture.UseCaseResult

object TodosEmpty: UseCaseResult
