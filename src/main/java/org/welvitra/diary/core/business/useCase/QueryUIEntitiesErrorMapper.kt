/*
 * Wraps any throwable in a QueryUIEntities error through a lambda calling its constructor.
 */
package org.welvitra.diary.core.business.useCase

internal val toQueryUIEntitiesError: (Throwable) -> EntityUseCase.QueryUIEntities.Error = { EntityUseCase.QueryUIEntities.Error(it) }
