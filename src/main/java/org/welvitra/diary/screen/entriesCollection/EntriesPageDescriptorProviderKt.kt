@file:JvmName("EntriesPageDescriptorProviderKt")

package org.welvitra.diary.screen.entriesCollection

import com.commonsware.cwac.pager.SimplePageDescriptor
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.modelType

fun SimplePageDescriptor.isForNewEntry() = this.fragmentTag == EntriesPageDescriptorProvider.NEW_ENTRY_TAG

/**
 * Timeline item pages get the model type as title, which marks them here.
 */
fun SimplePageDescriptor.isTaskOccurrence() = this.title == TodoSectionModel.modelType
