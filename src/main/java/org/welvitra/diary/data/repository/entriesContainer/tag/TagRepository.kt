/*
 * Merges the progress-container and entries-container repository contracts, both typed to Tag,
 * into one type without adding members.
 */
package org.welvitra.diary.data.repository.entriesContainer.tag

import org.welvitra.diary.data.repository.ProgressesContainerRepository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Tag

interface TagRepository : ProgressesContainerRepository<Tag>, EntriesContainerRepository<Tag>
