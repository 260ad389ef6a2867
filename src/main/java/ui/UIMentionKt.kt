/*
 * Maps an editor mention to its UI mention; only entity mentions need the repositories, while date
 * and statistics views pass their values through unchanged.
 */
package ui

import component.textBody.superEditor.Mention
import entity.support.toUI
import org.welvitra.diary.core.data.Repositories

suspend fun Mention.toUI(repositories: Repositories): UIMention {
    return when(this) {
        is Mention.Entity -> {
            UIMention.Entity(item.toUI(repositories))
        }
        is Mention.View.Date -> {
            UIMention.View.Date(date)
        }
        is Mention.View.Statistics -> {
            UIMention.View.Statistics(range)
        }
    }
}
