/*
 * Declares the Comment entity model at schema number 2, not local-only.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Comment

data object CommentModel : EntityModel<Comment>() {
    override val schema: Int = 2
}
