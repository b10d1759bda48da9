/*
 * Tracks which sections from a fixed, ordered list of names have data and flattens them into one
 * list of rows. Each accepted mapping call rebuilds that row list in the constructor's name order,
 * so row order never depends on the order of calls. The count and position lookups all read the
 * rebuilt state.
 */
package com.draveria.mobile.utilities

class SectionModelManager(totalSectionNames: List<String>) {
    private val mTotalSectionNames = totalSectionNames
    private val mActiveSectionModels: MutableMap<String, SectionModel> = mutableMapOf()
    private var mActiveSectionNames: MutableList<String> = mutableListOf()
    private var mSectionPositions: MutableList<SectionPosition> = mutableListOf()

    fun <T : Any>getModelBySectionName(name: String): T? {
        val sectionModel = mActiveSectionModels[name]
        return sectionModel?.model as? T
    }

    fun mappingSectionModelWithName(name: String, model: SectionModel?): Boolean {
        if (mTotalSectionNames.contains(name)) {
            // A null model, a null payload or an itemAmount of zero or less removes the section
            // instead of storing it.
            if (model?.model != null && (model?.itemAmount ?: 0) > 0)
                mActiveSectionModels[name] = model!!
            else
                mActiveSectionModels.remove(name)
            mSectionPositions = mutableListOf()
            mActiveSectionNames = mutableListOf()
            for (sectionName in mTotalSectionNames) {
                mActiveSectionModels[sectionName]?.let {
                    mActiveSectionNames.add(sectionName)
                    // A header adds an extra row before item 0. For example, a section with 2
                    // items and a header yields the rows (header, 0), (0) and (1).
                    for (j in 0..((it.itemAmount) - 1)) {
                        if (j == 0 && it.hasHeaderItem)
                            mSectionPositions.add(
                                SectionPosition(
                                    sectionName,
                                    0,
                                    true
                                )
                            )
                        mSectionPositions.add(
                            SectionPosition(
                                sectionName,
                                j,
                                false
                            )
                        )
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Adds each active section's items plus one row per header, which matches the size of the
     * rebuilt row list.
     */
    fun getTotalItemCount(): Int {
        var result = 0
        for (sectionName in mActiveSectionNames) {
            mActiveSectionModels[sectionName]?.let {
                if (it.itemAmount > 0) {
                    result += it.itemAmount
                    if (it.hasHeaderItem)
                        result += 1
                }
            }
        }
        return result
    }

    /**
     * Counts every configured name, whether active or not.
     */
    fun getSectionCount(): Int {
        return mTotalSectionNames.size
    }

    fun getSectionActiveCount(): Int {
        return mActiveSectionNames.size
    }

    fun convertPositionToSectionPosotion(position: Int): SectionPosition {
        // Positions past the end return a placeholder row with an empty section name.
        val safeIndex = if (position < mSectionPositions.size) position else return SectionPosition("", 0, false)
        return mSectionPositions[safeIndex]
    }
}
