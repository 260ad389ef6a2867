/*
 * Use case result that pairs two ViewControllerId values, one held as temp and one as stable.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult
import presentation.communication.ViewControllerId

data class ToAddToDifferentiatorMap(val temp: ViewControllerId, val stable: ViewControllerId): UseCaseResult
