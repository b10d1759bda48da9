/*
 * Locates one row of the flat list: its section, its index within that section, and whether it is
 * the header.
 */
package com.draveria.mobile.utilities

data class SectionPosition(
    val sectionName: String,
    val positionInSection: Int,
    val isHeader: Boolean
)
