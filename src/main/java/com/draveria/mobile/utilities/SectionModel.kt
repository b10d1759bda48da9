/*
 * Holds one section's data, its item count, and whether a header row comes before its items.
 */
package com.draveria.mobile.utilities

data class SectionModel(
    val model: Any?,
    val itemAmount: Int,
    val hasHeaderItem: Boolean
)
