/*
 * Queries the relationships repository with the content-mention spec built from the given item,
 * returning the matches.
 */
package operation.trash

import data.repository.QuerySpec

import entity.Entity
import entity.Relationship
import entity.support.Item

internal suspend fun CollectCascadeData.collectContentRelationships(item: Item<Entity>): List<Relationship> =
    repositories.relationships.query(QuerySpec.mentionRelationshipsOfContent(item))
