/*
 * Wraps any throwable, unchanged, in an IndexEntities error value.
 */
package org.welvitra.diary.core.business.useCase

internal val indexEntitiesErrorMapper: (Throwable) -> EntityUseCase.IndexEntities.Error = {
    EntityUseCase.IndexEntities.Error(it)
}
