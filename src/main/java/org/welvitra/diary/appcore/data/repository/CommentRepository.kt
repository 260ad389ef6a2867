/*
 * Types the generic NewRepository contract for Comment entities, adding no members.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.Comment

interface CommentRepository: NewRepository<Comment>
