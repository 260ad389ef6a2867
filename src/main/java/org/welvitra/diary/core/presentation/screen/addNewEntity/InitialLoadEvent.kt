/*
 * Payload-free AddNewEntityEvent singleton, so every use shares one instance and equality is
 * identity.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

object InitialLoadEvent : AddNewEntityEvent()
