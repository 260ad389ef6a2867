/*
 * True for either Success variant, the only states holding results.
 */
package business.data.search

val SearchResultState.hasData : Boolean
    get() {
        return this is SearchResultState.Success
    }
