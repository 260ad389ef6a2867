/*
 * Reuses the string entries field from HasEntriesOB unchanged and adds no members.
 */
package org.welvitra.diary.core.entity

interface HasSingleEntryOB<T: Entity>: HasEntriesOB<T>
