/*
 * An entity that can be attached as a detail item, carrying a mutable favorite flag.
 */
package org.welvitra.diary.appcore.entity

interface DetailItem : Entity {

    var favorite: Boolean
}
