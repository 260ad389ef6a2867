/*
 * Wraps any throwable in a Query error via its constructor reference.
 */
package org.welvitra.diary.core.business.useCase

internal val toQueryError: (Throwable) -> EntityUseCase.Query.Error = EntityUseCase.Query::Error
