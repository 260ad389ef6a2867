/*
 * Declares the repository contract for Activity by joining the cover, photo-container and
 * entries-container repository interfaces; it adds no members of its own.
 */
package org.welvitra.diary.data.repository.entriesContainer.activity

import org.welvitra.diary.data.repository.HasCoverRepository
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Activity

interface ActivityRepository : HasCoverRepository<Activity>, PhotosContainerRepository<Activity>, EntriesContainerRepository<Activity>
