/*
 * Sealed interface for models whose entities can sit under parent organizer models.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Organizer

sealed interface OrganizerModel <out T: Organizer> {
    val parentOrganizers: List<EntityModel<Organizer>>
}
