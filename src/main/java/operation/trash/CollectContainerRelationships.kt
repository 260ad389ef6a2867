/*
 * Queries the relationships repository with the container spec built from the given item and
 * returns every match.
 */
package operation.trash

import data.repository.QuerySpec

import entity.Entity
import entity.Relationship
import entity.support.Item

internal suspend fun CollectCascadeData.collectContainerRelationships(item: Item<Entity>): List<Relationship> =
    repositories.relationships.query(QuerySpec.relationshipsOfContainer(item))
