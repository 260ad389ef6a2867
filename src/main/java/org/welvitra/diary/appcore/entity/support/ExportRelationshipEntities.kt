/*
 * Loads stored Relationship entities through loadEntities with RelationshipModel; the out
 * projection lets each element hold a Relationship subtype.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Relationship
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportRelationshipEntities(): List<EntityStoringData<out Relationship>> =
    loadEntities(RelationshipModel)
