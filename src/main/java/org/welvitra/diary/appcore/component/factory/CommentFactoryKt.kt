/*
 * Adds a Comment.update extension that takes its encryption flag from the given Repositories.
 */
@file:JvmName("CommentFactoryKt")

package org.welvitra.diary.appcore.component.factory

import entity.Comment
import entity.entityData.CommentData
import org.welvitra.diary.core.data.Repositories

fun Comment.update(repositories: Repositories, update: CommentData.() -> Unit): Comment {
    return CommentFactory.update(this, repositories.shouldEncrypt) { update(this as CommentData) }
}
