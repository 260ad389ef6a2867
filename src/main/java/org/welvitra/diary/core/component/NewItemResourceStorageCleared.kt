/*
 * One shared DomainEvent object carrying no fields, compared by identity alone.
 */
package org.welvitra.diary.core.component

object NewItemResourceStorageCleared : DomainEvent()
