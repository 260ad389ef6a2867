/*
 * Domain event announcing newly created assets, given as a list of strings.
 */
package org.welvitra.diary.core.component

data class AssetsCreated(val assets: List<String>) : DomainEvent() {

}
