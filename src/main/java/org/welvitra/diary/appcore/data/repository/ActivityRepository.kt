/*
 * Activity repository contract that combines entry-detail item operations with cover handling,
 * both typed to Activity.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.data.repository.base.HasCoverRepository
import org.welvitra.diary.appcore.entity.Activity

interface ActivityRepository: EntryDetailItemRepository<Activity>, HasCoverRepository<Activity>
