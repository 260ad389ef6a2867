/*
 * Wraps any throwable in an Organize error via its constructor reference.
 */
package org.welvitra.diary.core.business.useCase

internal val toOrganizeError: (Throwable) -> EntityUseCase.Organize.Error = EntityUseCase.Organize::Error
