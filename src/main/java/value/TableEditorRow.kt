/*
 * A table editor row holding one attributed-text value per cell.
 */
package value

import component.textBody.superEditor.SEAttributedText

data class TableEditorRow(val cells: List<SEAttributedText>)
