/*
 * Declares the Entry repository type, adding nothing beyond Repository<Entry>.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Entry

interface EntryRepository: Repository<Entry> {
}
