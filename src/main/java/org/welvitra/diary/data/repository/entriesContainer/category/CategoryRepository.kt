/*
 * Combines the progress-container and entries-container repository contracts for Category, so one
 * object can serve both roles.
 */
package org.welvitra.diary.data.repository.entriesContainer.category

import org.welvitra.diary.data.repository.ProgressesContainerRepository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Category

interface CategoryRepository: ProgressesContainerRepository<Category>, EntriesContainerRepository<Category>
