package utils

/**
 * CSV text (RFC 4180) of a header row and data rows, lines ended by CRLF. A cell holding a comma,
 * a double quote or a line break is quoted, its double quotes doubled.
 */
fun buildCsv(headerRow: List<String>, dataRows: List<List<String>>): String =
    (listOf(headerRow) + dataRows).joinToString(separator = "") { row ->
        row.joinToString(separator = ",") { cell ->
            if (cell.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + cell.replace("\"", "\"\"") + "\"" else cell
        } + "\r\n"
    }
