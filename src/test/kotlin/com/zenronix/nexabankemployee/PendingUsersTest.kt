/*
 * Follows an employee reviewing users who await approval. The review card on the main screen opens
 * the pending list, and a row opens a details screen with the user's data and document images.
 * Approving or rejecting removes the user from what get_pending_users.php returns. pendingUsers
 * builds the list from an intent and waits for rows; firstPendingUser opens row 0's details;
 * confirm presses an action and accepts its dialog. installAppFor registers a handler so that dial
 * and mail intents can resolve.
 */
package com.zenronix.nexabankemployee

import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PendingUsersTest {
    /**
     * By default the list is started directly; the card test passes the intent the card started
     * instead.
     */
    private fun pendingUsers(started: Intent = Intent(app, PendingUserActivity::class.java)): PendingUserActivity {
        val activity = Robolectric.buildActivity(PendingUserActivity::class.java, started).setup().get()
        // It asks twice, from onCreate and onResume; the list shows the second answer.
        waitFor("the pending users") { activity.binding.pendingAcRV.adapter!!.itemCount > 0 }
        return activity
    }

    private fun firstPendingUser(): PendingUserDetailsActivity {
        pendingUsers().binding.pendingAcRV.row(0).performClick()
        // The details screen is built from the intent the row click started, so it receives the
        // same extras.
        return Robolectric.buildActivity(PendingUserDetailsActivity::class.java, nextStarted()).setup().get()
    }

    /**
     * Queries the pending list again; after an approve or reject the user's id must be gone.
     */
    private fun isPending(id: String) = stubRows("get_pending_users.php").any { it.getString("id") == id }

    private fun PendingUserDetailsActivity.confirm(button: View) {
        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the reply") { isFinishing }
    }

    @Test
    fun theReviewCardListsTheUsersAwaitingReviewAndARowOpensOne() {
        // signIn runs inside also, after the controller is built but before setup calls onCreate,
        // so a session exists when the screen starts.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { signIn() }.setup().get()
        val card = main.findViewById<View>(R.id.pendingCard)
        waitFor("the review card") { card.visibility == View.VISIBLE }
        card.performClick()
        val list = pendingUsers(nextStarted()!!).binding.pendingAcRV
        val pending = stubRows("get_pending_users.php")
        assertEquals(pending.map { u -> "${u.getString("fname")} ${u.getString("lname")}" },
            list.rows(R.id.ac_name))
        list.row(0).performClick()
        val started = nextStarted()!!
        assertEquals(PendingUserDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(pending[0].getString("photo"), started.getStringExtra("photo"))
        // The password extra is passed as an empty string.
        assertEquals("", started.getStringExtra("password"))
    }

    /** Installs an app that takes [action] on [scheme] addresses. */
    private fun installAppFor(action: String, scheme: String) {
        // The handler lives in a package named after the scheme; its filter adds the DEFAULT
        // category, which implicit activity starts require to resolve.
        val handler = ComponentName("com.example.$scheme", "com.example.$scheme.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(handler)
        shadowOf(app.packageManager).addIntentFilterForActivity(handler, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test
    fun detailsShowTheUserTheirDocumentsAndCallAndMailThem() {
        // Only a dial handler is installed here; no mail handler exists until later in the test.
        installAppFor(Intent.ACTION_DIAL, "tel")
        val details = firstPendingUser()
        val user = stubRows("get_pending_users.php")[0]
        assertEquals("${user.getString("fname")} ${user.getString("lname")}", details.binding.acName.text.toString())
        assertEquals(user.getString("email"), details.binding.emailId.text.toString())
        val images = with(details.binding) { listOf(aadhaarFront, aadhaarBack, panFront, voterFront, voterBack, owner, shop) }
        waitFor("the documents") { images.all { it.drawable != null } }

        details.binding.phone.performClick()
        assertEquals("tel:${user.getString("phone")}", nextStarted()!!.dataString)
        // With checkActivities on, starting an intent nothing resolves throws, so the first mail
        // tap shows the no-app toast. After the mailto handler is installed, the tap goes through.
        shadowOf(app as Application).checkActivities(true)
        details.binding.mail.performClick()
        assertEquals("No app found to handle email", ShadowToast.getTextOfLatestToast())
        installAppFor(Intent.ACTION_SENDTO, "mailto")
        details.binding.mail.performClick()
        assertEquals("mailto:${user.getString("email")}", nextStarted()!!.dataString)
        // A document tap opens ImageViewActivity with the image address in "img", and its button
        // closes the viewer.
        details.binding.voterBack.performClick()
        val image = nextStarted()!!
        assertEquals(user.getString("voter_back"), image.getStringExtra("img"))
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, image).setup().get()
        waitFor("the image") { viewer.binding.imageView.drawable != null }
        viewer.binding.button.performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun approvingAUserTakesThemOffTheList() {
        val details = firstPendingUser()
        val id = details.intent.getStringExtra("id")!!
        details.confirm(details.binding.approve)
        assertEquals("${details.binding.acName.text} is approved", ShadowToast.getTextOfLatestToast())
        assertFalse(isPending(id))
    }

    @Test
    fun rejectingAUserSendsTheTypedMessage() {
        val details = firstPendingUser()
        val id = details.intent.getStringExtra("id")!!
        // The details screen's phoneEditText holds the rejection message, which the toast shows
        // after "is rejected: ".
        details.binding.phoneEditText.setText("Blurred PAN card")
        details.confirm(details.binding.reject)
        assertEquals("${details.binding.acName.text} is rejected: Blurred PAN card", ShadowToast.getTextOfLatestToast())
        assertFalse(isPending(id))
    }
}
