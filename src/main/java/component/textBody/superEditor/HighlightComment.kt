/*
 * Holds a text body item together with a klock date-time as an immutable value.
 */
package component.textBody.superEditor

import com.soywiz.klock.DateTime

import entity.entityData.BodyItem

data class HighlightComment(val text: BodyItem.Text, val time: DateTime)
