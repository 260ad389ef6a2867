/*
 * Result that names, by String id, the entry to open.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result

class ToOpenEntry(val id: String) : Result()
