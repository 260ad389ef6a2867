/*
 * Narrows NewRepository to entity types that are CategoriesContainer, adding no members.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.core.entity.CategoriesContainer

interface CategoriesContainerRepository<T: CategoriesContainer>: NewRepository<T>
