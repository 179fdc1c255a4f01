/*
 * Draws a horizontal page indicator in which every page is a circle, except the current page,
 * which is a rounded bar expandLength wide. onMeasure stores the width mode in measureMode, and
 * onDraw reads it to decide whether to center the row. setUpWithViewPager must run after the
 * ViewPager2 has an adapter. It registers an IndicatorDataObserver on that adapter and an
 * IndicatorPageChangeListener on the pager, each given this view.
 */
package com.zenvovia.tt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.media.ViewUtils
import com.zenvovia.tt.R
import indicator.InfiniteLoopHelper
import indicator.IndicatorDataObserver
import indicator.IndicatorPageChangeListener

class IndicatorSmoothLinear(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    val normalPaint: Paint
    val selectPaint: Paint

    /**
     * Also sets the selected bar's height, since the bar is circleRadius * 2 tall, the same as
     * each circle's diameter.
     */
    var circleRadius: Float = ViewUtils.dpToPx(2f)
    var expandLength: Float = ViewUtils.dpToPx(12f)
    var selectRoundRectRadius: Float = ViewUtils.dpToPx(10f)

    var indicatorCount: Int = 0
    var indicatorSpace: Float = ViewUtils.dpToPx(2f)
    var currentIndex: Int = 0

    val selectRect: RectF = RectF()
    var autoLoop: Boolean = true
    var infiniteLoopHelper: InfiniteLoopHelper? = null
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set by onMeasure and read by onDraw. Before the first measure it is AT_MOST, so drawing
     * starts at x = 0.
     */
    var measureMode: Int = MeasureSpec.AT_MOST

    var adapter: RecyclerView.Adapter<*>? = null

    init {
        autoLoop = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSmoothLinear)
        val defaultColor = typedArray.getColor(R.styleable.IndicatorSmoothLinear_defaultColor, Color.WHITE)
        val selectColor = typedArray.getColor(R.styleable.IndicatorSmoothLinear_selectColor, Color.BLACK)
        circleRadius = typedArray.getDimension(R.styleable.IndicatorSmoothLinear_circleRadius, ViewUtils.dpToPx(2f))
        expandLength = typedArray.getDimension(R.styleable.IndicatorSmoothLinear_expandLength, ViewUtils.dpToPx(12f))
        indicatorCount = typedArray.getInt(R.styleable.IndicatorSmoothLinear_indicatorCount, 0)
        indicatorSpace = typedArray.getDimension(R.styleable.IndicatorSmoothLinear_indicatorSpace, ViewUtils.dpToPx(2f))
        selectRoundRectRadius = typedArray.getDimension(R.styleable.IndicatorSmoothLinear_selectRoundRectRadius, ViewUtils.dpToPx(10f))
        autoLoop = typedArray.getBoolean(R.styleable.IndicatorSmoothLinear_autoLoop, true)
        typedArray.recycle()

        normalPaint = Paint().apply {
            style = Paint.Style.FILL
            color = defaultColor
            isDither = true
            isAntiAlias = true
        }

        selectPaint = Paint().apply {
            style = Paint.Style.FILL
            color = selectColor
            isDither = true
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = when (measureMode) {
            // With an exact width of 100, radius 2, expandLength 12, space 2 and 3 indicators,
            // drawing starts at (100 - (12 + 8 + 4)) / 2 = 38; other modes start at 0.
            MeasureSpec.EXACTLY -> (width - (expandLength + (circleRadius * 2 * (indicatorCount - 1)) + indicatorSpace * (indicatorCount - 1))) / 2
            else -> 0f
        }
        // Each selected index advances left by expandLength and each other index by the diameter,
        // followed by indicatorSpace. If currentIndex is outside 0 until indicatorCount, no bar is
        // drawn.
        for (i in 0 until indicatorCount) {
            if (i == currentIndex) {
                // The top is paddingTop and the height is the diameter, so the bar lines up
                // vertically with the circles drawn at paddingTop + circleRadius.
                selectRect.set(
                    left,
                    paddingTop.toFloat(),
                    left + expandLength,
                    paddingTop + circleRadius * 2
                )
                canvas.drawRoundRect(selectRect, selectRoundRectRadius, selectRoundRectRadius, selectPaint)
                left += expandLength
            } else {
                canvas.drawCircle(left + circleRadius, paddingTop + circleRadius, circleRadius, normalPaint)
                left += circleRadius * 2
            }
            left += indicatorSpace
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Kept so onDraw can center the row only when the parent fixed the width.
        measureMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        when (measureMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                widthSize = 0
                if (indicatorCount > 0) {
                    // With 3 indicators, radius 2, space 2 and expandLength 12, this is 4 + 8 + 12
                    // = 24, truncated to an Int before padding is added. With zero indicators,
                    // only the padding remains.
                    widthSize += (indicatorSpace * (indicatorCount - 1) + (circleRadius * 2 * (indicatorCount - 1) + expandLength)).toInt()
                }
                widthSize += paddingLeft + paddingRight
            }
            MeasureSpec.EXACTLY -> {
            }
        }

        var modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (modeHeight) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                heightSize = 0
                // Outside EXACTLY, the height is one diameter plus vertical padding.
                heightSize += (circleRadius * 2).toInt() + paddingTop + paddingBottom
            }
            MeasureSpec.EXACTLY -> {
            }
        }
        // In EXACTLY mode, the sizes from the parent are used unchanged.
        setMeasuredDimension(widthSize, heightSize)
    }

    fun setUpWithViewPager(vp: ViewPager2) {
        // The adapter is read and observed below, so setup fails fast if the pager has none yet.
        if (vp.adapter == null) {
            throw RuntimeException("You must call ViewPager2.setAdapter first")
        }
        if (autoLoop) {
            // A helper is created only when autoLoop is true. Otherwise infiniteLoopHelper stays
            // null.
            infiniteLoopHelper = InfiniteLoopHelper(vp)
        }
        adapter = vp.adapter
        // The observer is registered on the adapter captured here, so a later adapter swap on the
        // pager is not observed.
        adapter!!.registerAdapterDataObserver(IndicatorDataObserver(this))
        vp.registerOnPageChangeCallback(IndicatorPageChangeListener(this))
    }
}
