// Stand-in for the pie chart of the MPAndroidChart library, which no registry here serves: only what
// the dashboard calls. It draws the slices of its data set in the set's colours, in proportion to
// the entries, and animateY sweeps them in.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val description = Description()
    var data: PieData? = null
    private var drawEntryLabels = true
    private var phase = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    fun setDrawEntryLabels(enabled: Boolean) {
        drawEntryLabels = enabled
    }

    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val set = data?.dataSet ?: return
        // A NaN or negative share (no installments at all) draws as an empty slice.
        val values = set.entries.map { if (it.value > 0f) it.value else 0f }
        val total = values.sum()
        if (total <= 0f || set.colors.isEmpty()) return
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        oval.set(0f, 0f, size, size)
        oval.offset(paddingLeft + (width - paddingLeft - paddingRight - size) / 2, paddingTop + (height - paddingTop - paddingBottom - size) / 2)
        var start = -90f
        values.forEachIndexed { i, value ->
            val sweep = 360f * value / total * phase
            paint.color = set.colors[i % set.colors.size]
            canvas.drawArc(oval, start, sweep, true, paint)
            if (drawEntryLabels && sweep > 0f) {
                val middle = Math.toRadians((start + sweep / 2).toDouble())
                paint.color = Color.BLACK
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = size / 10
                canvas.drawText(set.entries[i].label, oval.centerX() + (size / 3 * cos(middle)).toFloat(),
                    oval.centerY() + (size / 3 * sin(middle)).toFloat(), paint)
            }
            start += sweep
        }
    }
}
