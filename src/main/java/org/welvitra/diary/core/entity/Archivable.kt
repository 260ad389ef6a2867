package org.welvitra.diary.core.entity

/**
 * Implemented by entity so it can be archived
 */
interface Archivable: Entity{
    /**
     * Models carry the same flag separately through ArchivableFB and ArchivableOB.
     */
    var archived: Boolean
}
