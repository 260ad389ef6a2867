/*
 * Wraps any throwable in a NotifyDatabaseChanged error via its constructor reference.
 */
package org.welvitra.diary.core.business.useCase

internal val toNotifyDatabaseChangedError: (Throwable) -> EntityUseCase.NotifyDatabaseChanged.Error = EntityUseCase.NotifyDatabaseChanged::Error
