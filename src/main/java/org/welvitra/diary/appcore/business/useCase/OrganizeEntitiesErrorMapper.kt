package org.welvitra.diary.appcore.business.useCase

/**
 * Error mapper for [OrganizerUseCase.OrganizeEntities] — wraps the thrown exception.
 */
internal val organizeEntitiesErrorMapper: (Throwable) -> OrganizerUseCase.OrganizeEntities.Error =
    { OrganizerUseCase.OrganizeEntities.Error(it) }
