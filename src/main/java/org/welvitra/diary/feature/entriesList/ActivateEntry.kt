/*
 * Result carrying the Entry to activate; plain class, so compared by identity.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Entry

class ActivateEntry(val entry: Entry): Result()
