/*
 * Checks MainActivity for employees in different account states. It covers the dashboard figures,
 * name and review card, moving between the four bottom-bar screens, and logging out from the Me
 * screen. It also covers a banned or paused account, a newer-version prompt and a reply that is
 * not JSON. dashboard signs in by phone, opens the activity and waits until it finishes or its
 * figures have filled in, so each test starts after the first replies are handled. Expected values
 * come from stub and stubRows for the same requests.
 */
package com.zenronix.nexabankemployee

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenronix.nexabankemployee.ui.LoansFragment
import com.zenronix.nexabankemployee.ui.MeFragment
import com.zenronix.nexabankemployee.ui.RdFragment
import com.zenronix.nexabankemployee.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val prefs get() = app.getSharedPreferences("Bank", Context.MODE_PRIVATE)

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the main screen for the employee with this phone and waits for the dashboard. */
    private fun dashboard(phone: String, figures: Boolean = true): MainActivity {
        signIn(phone, id = null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This parses as finishing, or (today's figure filled matching figures, and the pending
        // count filled). With figures false, the wait ends when the count appears while the today
        // figure stays empty.
        waitFor("the dashboard") { activity.isFinishing || activity.text(R.id.todayPending).isNotEmpty() == figures && activity.text(R.id.pendingLoans).isNotEmpty() }
        return activity
    }

    /**
     * The nav host's first child fragment is the screen currently shown by the bottom bar.
     */
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments[0]

    @Test
    fun dashboardShowsTheEmployeeAndTheFiguresTheStubComputed() {
        val activity = dashboard("9000000001")
        // The reply holds four amounts, shown after "Rs. ", then the active, completed and settled
        // counts, shown as they are.
        val figures = stub("get_dashboard.php", "id" to "7").split(",")
        assertEquals(listOf("Rs. ${figures[0]}", "Rs. ${figures[1]}", "Rs. ${figures[2]}", "Rs. ${figures[3]}", figures[4], figures[5], figures[6]),
            listOf(R.id.todayPending, R.id.todayCollected, R.id.lifetimePending, R.id.lifetimeCollected, R.id.active, R.id.completed, R.id.settled).map { activity.text(it) })
        assertEquals("Asha Rao", activity.text(R.id.ac_name))
        assertEquals("7", prefs.getString("id", null))
        assertEquals(stubRows("get_pending_users.php").size.toString(), activity.text(R.id.pendingLoans))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pendingCard).visibility)
        val lifetime = activity.findViewById<PieChart>(R.id.lPendingChart).data!!.dataSet.entries
        // The second slice is the collected share in percent, 100 × collected / (pending +
        // collected). For example, 3000 pending and 1000 collected give 25.
        assertEquals(100f * figures[3].toInt() / (figures[2].toInt() + figures[3].toInt()), lifetime[1].value, 0.01f)
        // No dialog appears here because the settings version of 5 raises no update prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun bottomBarMovesBetweenTheFourScreens() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        for ((item, screen) in listOf(R.id.loansFragment to LoansFragment::class.java, R.id.rdFragment to RdFragment::class.java,
            R.id.meFragment to MeFragment::class.java, R.id.navigation_dashboard to DashboardFragment::class.java)) {
            // Setting the selected item navigates as a tap would; the wait ends once the host
            // shows that fragment class.
            bar.selectedItemId = item
            waitFor("the screen") { screen.isInstance(activity.shown()) }
        }
    }

    @Test
    fun meShowsTheEmployeeAndLogsOut() {
        val activity = dashboard("9000000001")
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meFragment
        waitFor("the me screen") { activity.shown() is MeFragment && activity.shown().view != null }
        val me = activity.shown().requireView()
        assertEquals("Asha Rao", me.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("9000000001", me.findViewById<TextView>(R.id.phone).text.toString())
        // The view with id my_loans is the logout action: it clears every preference, starts
        // LoginActivity and finishes.
        me.findViewById<View>(R.id.my_loans).performClick()
        assertTrue(prefs.all.isEmpty())
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBannedEmployeeIsSentAway() {
        val activity = dashboard("9000000002")
        assertEquals("Account is Banned", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPausedEmployeeWithoutReviewRightsSeesNeitherNameNorReviewCard() {
        val activity = dashboard("9000000003")
        assertEquals("Account Paused !", activity.text(R.id.ac_name))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pendingCard).visibility)
    }

    @Test
    fun aNewerServerVersionAsksForAnUpdate() {
        // Raising the version to 6 triggers the prompt; finally puts back 5 so later tests see no
        // prompt even if the wait fails.
        stub("/stub/settings", "version" to "6")
        try {
            dashboard("9000000001")
            waitFor("the update dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        } finally {
            stub("/stub/settings", "version" to "5")
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The positive button starts a VIEW intent for the app download address.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val update = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals("https://lender.example/Employee_App.apk", update.dataString)
    }

    @Test
    fun aReplyThatIsNotJsonIsShownAndClosesTheScreen() {
        // With no such employee, today's figure never fills, so figures is false. The reply text
        // is shown as a toast and the screen closes.
        val activity = dashboard("9000000099", figures = false)
        assertEquals("No employee with phone 9000000099", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
