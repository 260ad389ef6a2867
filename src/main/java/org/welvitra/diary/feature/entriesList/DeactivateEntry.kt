/*
 * Result carrying the Entry to deactivate; plain class, so compared by identity.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Entry

class DeactivateEntry(val entry: Entry) : Result()
