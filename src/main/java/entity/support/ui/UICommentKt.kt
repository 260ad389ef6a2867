/*
 * Builds a UIComment from a Comment, converting its optional mood through the repositories and
 * copying its timeline record as is.
 */
package entity.support.ui

import entity.Comment
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toUI

suspend fun Comment.toUIComment(repositories: Repositories, detailed: Boolean = false): UIComment {
    // A null moodAndFeels stays null instead of being converted.
    return UIComment(
            this,
            moodAndFeels?.toUI(repositories),
            timelineRecord
    )
}
