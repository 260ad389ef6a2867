/*
 * Converts UI body items into their serializable render-data forms and tests whether a render-data
 * body holds nothing to show.
 */
@file:JvmName("RDUIBodyItemKt")

package presentation.communication.renderData

import entity.ui.UIBodyItem
import serializable.toSerializable

fun UIBodyItem.toRD(): RDUIBodyItem =
	when(this) {
		is UIBodyItem.Text -> toRDText()
		is UIBodyItem.Medias ->
			RDUIBodyItem.Medias(
				id = id,
				medias = medias.map { it.toRDUIJIFile() }
			)
	}

fun UIBodyItem.Text.toRDText(): RDUIBodyItem.Text =
	RDUIBodyItem.Text(
		id = id,
		document = document.toSerializable().stringify(),
		commentedHighlightIds = commentedHighlightIds,
	)

fun RDUIBodyItem.isBlank(): Boolean =
	when(this) {
		is RDUIBodyItem.Medias -> medias.isEmpty()
		is RDUIBodyItem.Text -> document.length <= 2 // a serialized document of two characters or fewer holds no content
	}

fun List<RDUIBodyItem>.isBlank(): Boolean =
	when(size) {
		0 -> true
		// Only a lone item can be blank; two or more items always count as content, even if each
		// is blank.
		1 -> first().isBlank()
		else -> false
	}
