/*
 * A singleton that implements UseCaseResult rather than UserEvent, so it is passed as a use case
 * result.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.architecture.UseCaseResult

object AppToForeGround : UseCaseResult
