/*
 * Gives any implementer, entity or not, a mutable non-null text string.
 */
package org.welvitra.diary.core.entity

interface HasText {
    var text: String
}
