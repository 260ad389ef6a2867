/*
 * Builds the Category repository by overriding two members: the injected RepositoryHelper and
 * CategoryModel cast to EntityModel<Category>.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel

class CategoryRepositoryImpl(override val helper: RepositoryHelper<Category>): CategoryRepository {

    /**
     * As with Activity, the erased type argument is not verified by this cast.
     */
    override val model: EntityModel<Category> = CategoryModel as EntityModel<Category>
}
