/*
 * Implements the Category repository by filling in two members: a helper passed to the constructor
 * and the CategoryModel object.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel

class CategoryRepositoryImpl(override val helper: RepositoryHelper<Category>): CategoryRepository {
    /**
     * The cast types CategoryModel as EntityModel of Category; the generic argument is erased, so
     * only the EntityModel part is checked at runtime.
     */
    override val model: EntityModel<Category> = CategoryModel as EntityModel<Category>
}
