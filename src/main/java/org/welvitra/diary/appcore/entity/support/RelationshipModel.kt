/*
 * Singleton model for Relationship entities, overriding schema with 2.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Relationship

data object RelationshipModel : EntityModel<Relationship>() {
    override val schema: Int = 2
}
