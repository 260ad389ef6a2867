/*
 * Timeline event carrying exactly one DetailItem and no other data.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.core.entity.DetailItem

class ActivatedEntriesAddItemEvent(val item: DetailItem): TimelineEvent()
