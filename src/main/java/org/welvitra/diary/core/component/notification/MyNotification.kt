/*
 * Builds notification text from entities: a title chosen by entity kind, and a flashback title
 * that prefixes an entry title with how long ago it was.
 */
package org.welvitra.diary.core.component.notification

import com.soywiz.klock.DateTimeSpan
import entity.Entity
import entity.HasTitle
import entity.TimelineRecord
import entity.entityData.asPlainText
import org.welvitra.diary.appcore.entity.support.getModelType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.extensionFunction.substringSafe
import org.welvitra.diary.core.extensionFunction.model

val Entity.notificationTitle: String
    get() {
        // The Entry branch is checked first, so a blank entry title falls back to body text even
        // if entries also match HasTitle.
        return when (this) {
            is TimelineRecord.Entry -> {
                // blank entry titles fall back to the start of the body text
                val title = this.title.takeIf { !it.isBlank() } ?: body.asPlainText().substringSafe(160)
                title
            }
            is HasTitle -> {
                title
            }
            else -> "title_error_for_${this.model().getModelType()}"
        }
    }

fun DateTimeSpan.toFlashbackTitle(entryTitle: String): String {
    // A span of 1 year 3 months gives only the years form; 0 years 5 months gives the months form,
    // which is also used when months is 0.
    return if (years > 0) {
        "${DI.strings.x_years_ago(years)}: $entryTitle"
    } else {
        "${DI.strings.x_months_ago(months)}: $entryTitle"
    }
}
