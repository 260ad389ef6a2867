/*
 * Category-typed Repository that adds no members of its own.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Category

interface CategoryRepository: Repository<Category> {
}
