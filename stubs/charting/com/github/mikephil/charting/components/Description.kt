// Stand-in for the chart description of the MPAndroidChart library, which no registry here serves:
// the dashboard only switches it off, and the stand-in chart draws no description.
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
}
