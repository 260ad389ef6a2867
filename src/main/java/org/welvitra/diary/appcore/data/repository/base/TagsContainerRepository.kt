/*
 * Generic repository contract that narrows NewRepository to entity types that are TagsContainer.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.core.entity.TagsContainer

interface TagsContainerRepository<T: TagsContainer> : NewRepository<T> {

}
