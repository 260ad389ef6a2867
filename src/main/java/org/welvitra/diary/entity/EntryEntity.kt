/*
 * Wraps an entry and lazily joins its progresses, activities, tags, categories and people into one
 * list of containers. The list is built on first read and reused after that.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.appcore.extensionFunction.lazyFast

class EntryEntity(val entry: Entry) {
    val containers: List<EntriesContainer> by lazyFast {
        entry.progressesLocal + (entry.activitiesLocal as List<EntriesContainer>) + (entry.tagsLocal as List<EntriesContainer>) + entry.categoriesLocal + entry.peopleLocal
    }
}
