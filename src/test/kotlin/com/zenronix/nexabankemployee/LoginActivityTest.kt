/*
 * Drives LoginActivity under Robolectric from the splash either to the login form or straight to
 * the main screen. It checks a successful login, blank fields and a wrong password against the
 * "Bank" preferences the activity writes. start idles the main looper two seconds, and the splash
 * checks expect the splash to be over by then. logIn fills both fields and taps the login card.
 */
package com.zenronix.nexabankemployee

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Read on each access, so a test sees whatever the activity has just committed.
     */
    private val prefs get() = app.getSharedPreferences("Bank", Context.MODE_PRIVATE)

    private fun start(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    private fun LoginActivity.logIn(phone: String, password: String) {
        binding.phoneEditText.setText(phone)
        binding.passEditText.setText(password)
        binding.lcardView.performClick()
    }

    @Test
    fun splashEndsInTheLoginFormWithoutASession() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.binding.logInForm.visibility)
        assertEquals(View.GONE, activity.binding.splashSc.visibility)
        assertNull(nextStarted())
    }

    @Test
    fun splashOpensTheMainScreenForASavedSession() {
        prefs.edit().putString("status", "login").commit()
        val activity = start()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSeededEmployeeLogsInAndReachesTheDashboard() {
        val activity = start()
        // The stored phone has no spaces and the padded password still succeeds, so both inputs
        // are trimmed before the request.
        activity.logIn(" 9000000001 ", "field123 ")
        waitFor("the login") { activity.isFinishing }
        assertEquals("9000000001", prefs.getString("phone", null))
        assertEquals("login", prefs.getString("status", null))
        val started = nextStarted()!!
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val todayPending = main.findViewById<TextView>(R.id.todayPending)
        waitFor("the dashboard") { todayPending.text.isNotEmpty() }
        // The first comma-separated field of the dashboard reply is today's pending amount, shown
        // after "Rs. ".
        assertEquals("Rs. " + stub("get_dashboard.php", "id" to "7").substringBefore(","), todayPending.text.toString())
    }

    @Test
    fun blankFieldsAreRefusedWithoutARequest() {
        val activity = start()
        activity.logIn("   ", "field123")
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast())
        // The progress bar stays hidden, showing that no request was started.
        assertEquals(View.GONE, activity.binding.loginProgress.visibility)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndKeepsTheForm() {
        val activity = start()
        activity.logIn("9000000001", "guess")
        waitFor("the reply") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login failed: Wrong phone number or password", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // No status is saved after a failed login, so the next start shows the form again.
        assertNull(prefs.getString("status", null))
    }
}
