/*
 * Narrows NewRepository to PeopleContainer subtypes, adding no members.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.core.entity.PeopleContainer

interface PeopleContainerRepository<T : PeopleContainer> : NewRepository<T>
