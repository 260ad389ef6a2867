/*
 * Inherits the string notes field from HasNotesOB unchanged and adds no members.
 */
package org.welvitra.diary.core.entity

interface HasSingleNote<T: Entity>: HasNotesOB<T>
