/*
 * Ties HasEntry entity types to NewRepository and adds no members of its own.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.appcore.entity.HasEntry

interface HasEntryRepository<T : HasEntry>: NewRepository<T> {
}
