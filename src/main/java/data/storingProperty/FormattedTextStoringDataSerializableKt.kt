/*
 * Always writes schema 2, filling only seDoc and leaving the document list at its empty default.
 */
package data.storingProperty

import entity.support.FormattedText
import serializable.toSerializable

fun FormattedText.toStoringDataSerializable() = FormattedTextStoringDataSerializable(schema = 2, seDoc = document.toSerializable())
