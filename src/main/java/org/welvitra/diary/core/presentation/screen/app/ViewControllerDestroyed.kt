/*
 * Use case result that carries the ViewControllerId of one view controller under the name id.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult
import presentation.communication.ViewControllerId

data class ViewControllerDestroyed(val id: ViewControllerId): UseCaseResult
