/*
 * Checks the recurring deposit screens under Robolectric. The RD tab uses the same view ids as the
 * loans list, loanRV and searchEditText, and the tests cover its rows, search and row opening.
 * They also check the details screen's totals and installment rows, and collecting one
 * installment. rdDetails opens a given RD number from the rdFragment tab. Expected values come
 * from stubRows for get_rds.php and get_rd_installments_details.php.
 */
package com.zenronix.nexabankemployee

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.zenronix.nexabankemployee.modals.RDModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RdTest {
    private fun rdDetails(number: String) = details(RdDetailsActivity::class.java, R.id.rdFragment, number)

    @Test
    fun rdsOfTheEmployeeAreListedSearchedAndARowOpensItsDetails() {
        val screen = plansScreen(R.id.rdFragment)
        val list = screen.findViewById<RecyclerView>(R.id.loanRV)
        // Each row reads name, RD number and the amount after "Rs. ".
        assertEquals(listOf("Meena Iyer RD-601 Rs. 100", "Farhan Ali RD-602 Rs. 50"), list.rows(R.id.ac_name, R.id.loan_no, R.id.loan_amount))
        val search = screen.findViewById<EditText>(R.id.searchEditText)
        search.setText("rd-602")
        assertEquals(listOf("RD-602"), list.rows(R.id.loan_no))
        search.setText("")
        // The search is cleared first so RD-601 is back in the list before its row is opened.
        val started = list.open("RD-601", R.id.loan_no)
        assertEquals(RdDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("601", started.getStringExtra("id"))
        // Opening a row must also set the companion's currentRDModal to that RD.
        assertEquals("RD-601", RDModal.currentRDModal.rd_number)
    }

    @Test
    fun detailsShowTheRdAndAllItsInstallments() {
        val details = rdDetails("RD-601")
        val rd = stubRows("get_rds.php", "id" to "7")[0]
        assertEquals("RD-601", details.binding.rdNo.text.toString())
        assertEquals("Rs. ${rd.getString("total_amount")}", details.binding.totalInvested.text.toString())
        // The RD amount uses the rupee sign with no space, unlike the "Rs. " used for the total.
        assertEquals("₹100", details.binding.rdAmount.text.toString())
        val installments = stubRows("get_rd_installments_details.php", "id" to "601")
        assertEquals(installments.map { i -> "Rd Day No ${i.getString("installment_number")} ${i.getString("paid_amount")} Paid" },
            details.binding.installmentsRV.rows(R.id.title, R.id.paid))
    }

    @Test
    fun collectingAnRdInstallmentRecordsItAndTextsTheCustomer() {
        val details = rdDetails("RD-602")
        val list = details.binding.installmentsRV
        // Picks the first row showing "0 Paid". The same position is reused after the collection,
        // so the list order must match the reply order.
        val position = list.rows(R.id.paid).indexOf("0 Paid")
        list.row(position).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextNumber).setText("50")
        // Spinner index 1 is expected to record the payment as Online.
        dialog.findViewById<Spinner>(R.id.option).setSelection(1)
        dialog.findViewById<View>(R.id.buttonSubmit).performClick()
        waitFor("the collection") { details.isFinishing }
        val installment = stubRows("get_rd_installments_details.php", "id" to "602")[position]
        assertEquals("50", installment.getString("paid_amount"))
        assertEquals("Online", installment.getString("paid_by"))
        // Only the suffix is checked, since the installment number depends on which row was
        // unpaid.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("of RD-602 Collected Successfully"))
        val sms = nextStarted()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("smsto:+919100000103", sms.dataString)
    }
}
