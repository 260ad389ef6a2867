/*
 * Requires a non-null, mutable text string; unlike the other interfaces here, it does not extend
 * Entity.
 */
package org.welvitra.diary.appcore.entity

interface HasText {
    var text: String
}
