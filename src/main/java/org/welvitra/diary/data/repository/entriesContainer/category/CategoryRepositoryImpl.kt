/*
 * Implements the Category repository by supplying only the helper and the Category class object
 * that its interfaces require.
 */
package org.welvitra.diary.data.repository.entriesContainer.category

import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Category

class CategoryRepositoryImpl(override val helper: RepositoryHelper): CategoryRepository {
    override val clazz: Class<Category> = Category::class.java
}
