// Stand-in for com.romandanylyk:pageindicatorview's PageIndicatorView (not served by Maven Central).
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots, one per page, with the selected page's dot drawn in a darker colour. It reads no
 * XML attributes.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Radius and spacing are fixed in this stub, while the library's view can change them through
     * setRadius and setPadding.
     */
    private val radius = 3f * density
    private val spacing = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var selection = 0

    /**
     * In this stub, count and selection are set only by hand, while the library can also follow a
     * ViewPager given to setViewPager.
     */
    fun setCount(count: Int) {
        this.count = maxOf(count, 0)
        if (selection >= this.count) selection = 0
        requestLayout()
        invalidate()
    }

    fun getCount(): Int = count

    fun setSelection(position: Int) {
        if (position in 0 until count) {
            selection = position
            invalidate()
        }
    }

    fun getSelection(): Int = selection

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = if (count > 0) count * 2 * radius + (count - 1) * spacing else 0f
        val width = (dots + paddingLeft + paddingRight).toInt()
        val height = (2 * radius + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val dots = count * 2 * radius + (count - 1) * spacing
        val startX = paddingLeft + (width - paddingLeft - paddingRight - dots) / 2 + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) SELECTED_COLOR else UNSELECTED_COLOR
            canvas.drawCircle(startX + i * (2 * radius + spacing), cy, radius, paint)
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#666666")
        val UNSELECTED_COLOR = Color.parseColor("#CCCCCC")
    }
}
