package com.zenronix.nexabankemployee

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenronix.nexabankemployee.ui.LoansFragment
import com.zenronix.nexabankemployee.ui.MeFragment
import com.zenronix.nexabankemployee.ui.RdFragment
import com.zenronix.nexabankemployee.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments[0]

    @Test
    fun dashboardShowsTheFiguresTheStubComputed() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val figures = stub("get_dashboard.php", "id" to "7").split(",")
        val todayPending = activity.findViewById<TextView>(R.id.todayPending)
        waitFor("the dashboard") { todayPending.text.isNotEmpty() }
        assertEquals("Rs. ${figures[0]}", todayPending.text.toString())
        assertTrue(activity.shown() is DashboardFragment)
    }

    @Test
    fun bottomBarMovesBetweenTheFourScreens() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        for ((item, screen) in listOf(R.id.loansFragment to LoansFragment::class.java, R.id.rdFragment to RdFragment::class.java,
            R.id.meFragment to MeFragment::class.java, R.id.navigation_dashboard to DashboardFragment::class.java)) {
            bar.selectedItemId = item
            waitFor("the screen") { screen.isInstance(activity.shown()) }
        }
    }
}
