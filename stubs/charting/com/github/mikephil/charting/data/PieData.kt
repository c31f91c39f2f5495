// Stand-in for the pie data classes of the MPAndroidChart library, which no registry here serves:
// only what the dashboard calls.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieEntry(val value: Float, val label: String)

class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var colors: List<Int> = listOf(Color.DKGRAY)
}

class PieData(val dataSet: PieDataSet)
