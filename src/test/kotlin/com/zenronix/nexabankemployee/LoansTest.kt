/*
 * Exercises the employee's loan screens under Robolectric: the loans list and its search, the
 * empty state, leaving the loan and RD lists while requests fail, and the loan details with their
 * due installments, collection dialog and notes. Each test builds its screen through plansScreen
 * or details and compares what the views show with the rows stubRows returns for the same request,
 * so expectations follow the data rather than fixed text. The collecting tests change an
 * installment, then read it back through installments to check what was recorded.
 */
package com.zenronix.nexabankemployee

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenronix.nexabankemployee.adapter.InstallmentsAdapter
import com.zenronix.nexabankemployee.modals.LoansModal
import com.zenronix.nexabankemployee.ui.LoansFragment
import com.zenronix.nexabankemployee.ui.RdFragment
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoansTest {
    /**
     * Opens the details of LN-501 from the loans tab; the tests using it read that loan's
     * installments under id 501.
     */
    private fun loanDetails() = details(LoanDetails::class.java, R.id.loansFragment, "LN-501")

    /**
     * The collecting test calls this after submitting, expecting it to return the updated row.
     */
    private fun installments(loan: String) = stubRows("get_installments_details.php", "id" to loan)

    @Test
    fun loansOfTheEmployeeAreListedAndARowOpensItsDetails() {
        val list = plansScreen(R.id.loansFragment).findViewById<RecyclerView>(R.id.loanRV)
        val loans = stubRows("get_loans.php", "id" to "7")
        // Expected row text joins first name, last name, loan number and the principal after "Rs.
        // ", in the same order rows reads the three views.
        assertEquals(loans.map { l -> "${l["fname"]} ${l["lname"]} ${l["loan_number"]} Rs. ${l["principal_amount"]}" },
            list.rows(R.id.ac_name, R.id.loan_no, R.id.loan_amount))
        // The row with loan number LN-502 is clicked, and both the intent extra and the
        // companion's currentLoanModel must name that loan.
        val started = list.open("LN-502", R.id.loan_no)
        assertEquals(LoanDetails::class.java.name, started.component!!.className)
        assertEquals("502", started.getStringExtra("id"))
        assertEquals("LN-502", LoansModal.currentLoanModel.loan_number)
    }

    @Test
    fun searchMatchesNamesAndLoanNumbersAndClearingBringsAllBack() {
        val screen = plansScreen(R.id.loansFragment)
        val search = screen.findViewById<EditText>(R.id.searchEditText)
        val list = screen.findViewById<RecyclerView>(R.id.loanRV)
        // Sets the search text, idles so the filter runs, then reads the loan numbers left. The
        // cases show matching ignores case and covers names and loan numbers, and empty text
        // restores all three in their first order.
        val found = { text: String -> search.setText(text); idle(); list.rows(R.id.loan_no) }
        assertEquals(listOf("LN-501"), found("rAVi"))
        assertEquals(listOf("LN-503"), found("iyer"))
        assertEquals(listOf("LN-502"), found("ln-502"))
        assertEquals(emptyList<String>(), found("nobody"))
        assertEquals(listOf("LN-501", "LN-502", "LN-503"), found(""))
    }

    @Test
    fun anEmployeeWithoutLoansSeesTheEmptyAnimation() {
        // The employee with id 9 has no loans, so the animation shows and the adapter holds no
        // rows.
        val screen = plansScreen(R.id.loansFragment, "9000000003", "9")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lottieAnimationView).visibility)
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.loanRV).adapter!!.itemCount)
    }

    @Test
    fun leavingTheLoanOrRdListBeforeItFailsNeitherCrashesNorCloses() {
        // Signs in before the fragments are hosted in a bare AppCompatActivity.
        signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        serverDown {
            // Each fragment is added and removed at once, so its failing reply arrives after it is
            // detached. awaitReply and idle let that callback run, and the test passes only if it
            // neither throws nor finishes the host.
            for (screen in listOf(LoansFragment(), RdFragment())) {
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
                host.supportFragmentManager.beginTransaction().remove(screen).commitNow()
                awaitReply()
                idle()
            }
        }
        assertFalse(host.isFinishing)
    }

    @Test
    fun detailsListInstallmentsDueTodayOrOverdueAndThePaidCount() {
        val details = loanDetails()
        val all = installments("501")
        // An installment is due when its date is today or its status is 1. The assertion checks
        // the data holds both due and not-due rows, so the filter is really exercised.
        val due = all.filter { it["installment_date"] == LocalDate.now().toString() || it["status"] == "1" }
        assertTrue(due.isNotEmpty() && due.size < all.size)
        assertEquals(due.map { "Installment ${it["installment_number"]} ${it["installment_date"]}" },
            details.binding.installmentsRV.rows(R.id.title, R.id.date))
        // The paid count is the number of status 2 rows over the loan's 10 installments.
        assertEquals("${all.count { it["status"] == "2" }}/10", details.binding.completedInstallment.text.toString())
        assertEquals("LN-501", details.binding.loanNo.text.toString())
        assertEquals("Rs. 10000", details.binding.currentLoanPrincipal.text.toString())
    }

    /**
     * Taps the first installment row, fills the amount and note in the dialog it opens and
     * submits. It returns the dialog so callers can read its error.
     */
    private fun LoanDetails.collect(amount: String): AlertDialog {
        binding.installmentsRV.row(0).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextNumber).setText(amount)
        dialog.findViewById<EditText>(R.id.note).setText("At the shop")
        dialog.findViewById<View>(R.id.buttonSubmit).performClick()
        return dialog
    }

    @Test
    fun collectingAnInstallmentRecordsItSendsTheSmsAndCloses() {
        val details = loanDetails()
        // Row text reads "Installment <n> <amount>/-". For example, "Installment 4 1000/-" gives
        // number 4 and amount 1000, so the full due amount is collected.
        val row = details.binding.installmentsRV.rows(R.id.title, R.id.amount).first()
        val number = row.substringAfter("Installment ").substringBefore(" ")
        details.collect(row.substringAfter(" ").substringAfter(" ").removeSuffix("/-"))
        // A successful collection finishes the screen; the row should then be status 2, paid by
        // Cash and carry the typed note.
        waitFor("the collection") { details.isFinishing }
        val paid = installments("501").first { it["installment_number"] == number }
        assertEquals("2", paid["status"])
        assertEquals("Cash", paid["paid_by"])
        assertEquals("At the shop", paid["notes"])
        assertEquals("Installment $number of LN-501 Collected Successfully", ShadowToast.getTextOfLatestToast())
        // The next started intent wraps the SMS intent as EXTRA_INTENT. The inner intent is a
        // SENDTO to the customer's number whose text opens with a greeting.
        val sms = nextStarted()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:+919100000101", sms.dataString)
        assertTrue(sms.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Dear Ravi"))
    }

    @Test
    fun aRowReusedForAnInstallmentWithANoteShowsTheNote() {
        // Collecting 1 pays the first installment in part and gives it a note. Binding row 1
        // first, then row 0 into the same holder, checks that a reused holder shows the note
        // again.
        val paidInPart = loanDetails()
        paidInPart.collect("1")
        waitFor("the collection") { paidInPart.isFinishing }
        val list = loanDetails().binding.installmentsRV
        val adapter = list.adapter as InstallmentsAdapter
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals(View.INVISIBLE, holder.note.visibility)
        adapter.bindViewHolder(holder, 0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(holder.note.visibility, holder.noteView.visibility))
        assertEquals("At the shop", holder.note.text.toString())
    }

    @Test
    fun anAmountThatIsNotAPositiveNumberIsRefused() {
        val details = loanDetails()
        // Zero, empty and negative amounts each set the field error and keep the dialog open.
        // After dismissing and idling, the screen is still open, so nothing was collected.
        for (amount in listOf("0", "", "-5")) {
            val dialog = details.collect(amount)
            assertEquals("Invalid number", dialog.findViewById<EditText>(R.id.editTextNumber).error.toString())
            assertTrue(dialog.isShowing)
            dialog.dismiss()
        }
        idle()
        assertFalse(details.isFinishing)
    }
}

/**
 * Lets tests read row["key"]; getString throws on a missing key, so a mistyped key fails the test
 * rather than giving null.
 */
private operator fun JSONObject.get(key: String): String = getString(key)
