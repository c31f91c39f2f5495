/*
 * Shows one recurring-deposit record and its installments. onCreate inflates the view binding,
 * reads the "id" extra and starts the installment request. It then fills the summary fields from
 * RDModal.currentRDModal, which must already hold the same record when the activity opens.
 * loadInstallments attaches an empty RdInstallmentsAdapter at once and fetches a JSON array over
 * Volley. It builds one RdInstallmentModal per element, hands the list to the adapter, and hides
 * the loader when the request ends, whether it succeeds or fails.
 */
package com.zenronix.nexabankemployee

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.zenronix.nexabankemployee.adapter.RdInstallmentsAdapter
import com.zenronix.nexabankemployee.databinding.ActivityRdDetailsBinding
import com.zenronix.nexabankemployee.modals.RDModal
import com.zenronix.nexabankemployee.modals.RdInstallmentModal
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64

class RdDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityRdDetailsBinding
    private lateinit var id: String
    private lateinit var currentRDModal: RDModal
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRdDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string rather than null, and the request is still sent
        // with it.
        id = intent.getStringExtra("id") ?: ""
        loadInstallments()
        // The request runs asynchronously, so these fields are filled without waiting for the
        // network.
        currentRDModal = RDModal.currentRDModal
        binding.totalInvested.text = "Rs. " + currentRDModal.total_amount
        binding.startDate.text = currentRDModal.date
        binding.endDate.text = currentRDModal.end_date
        binding.interest.text = "${currentRDModal.interest}%"
        binding.rdAmount.text = "₹" + currentRDModal.installment_amount
        binding.rdNo.text = currentRDModal.rd_number


    }

    private fun loadInstallments() {
        binding.installmentsRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter is attached empty so the list has one before data arrives; the response
        // callback fills it later.
        val adapter = RdInstallmentsAdapter(arrayListOf())
        binding.installmentsRV.adapter = adapter
        // The id is Base64-encoded and then URL-encoded because Base64 output may contain +, / and
        // =; for example "12" becomes "MTI=" and then "MTI%3D".
        val finalRdId = URLEncoder.encode(Base64.getEncoder().encodeToString(id.toByteArray(Charsets.UTF_8)), StandardCharsets.UTF_8.toString())
        val url =
            "https://bank-api.example/employee/api/get_rd_installments_details.php?id=${finalRdId}"
        // A new queue is made for each call and stopped in both callbacks once its single request
        // finishes.
        val queue = Volley.newRequestQueue(this)

        val jsonObjectRequest = object : JsonArrayRequest(
            Request.Method.GET, url, null,
            Response.Listener { response ->
                queue.stop()
                val transarray = ArrayList<RdInstallmentModal>()
                if (response.length() > 0) {
                    for (i in 0 until response.length()) {
                        // getString throws a JSONException if a key is absent, so every element
                        // must carry all twelve keys.
                        val dataObject = response.getJSONObject(i)
                        val id = dataObject.getString("id")
                        val rdId = dataObject.getString("rd_id")
                        val installmentNumber = dataObject.getString("installment_number")
                        val holiday = dataObject.getString("holiday")
                        val installmentDate = dataObject.getString("installment_date")
                        val paidBy = dataObject.getString("paid_by")
                        val dueAmount = dataObject.getString("due_amount")
                        val fineAmount = dataObject.getString("fine_amount")
                        val paidAmount = dataObject.getString("paid_amount")
                        val outstandingAmount = dataObject.getString("outstanding_amount")
                        val notes = dataObject.getString("notes")
                        val status = dataObject.getString("status")
                        // The arguments are positional, so their order must match
                        // RdInstallmentModal's constructor parameters.
                        val rdPaymentModal = RdInstallmentModal(
                            dueAmount,
                            fineAmount,
                            holiday,
                            id,
                            installmentDate,
                            installmentNumber,
                            notes,
                            outstandingAmount,
                            paidAmount,
                            paidBy,
                            rdId,
                            status
                        )


                        transarray.add(rdPaymentModal)
                    }
                    adapter.updateTrans(transarray)
                } else {
                    // An empty array hides the list instead of showing an empty one.
                    binding.installmentsRV.visibility = View.GONE
                }


                // This runs after either branch, so the loader always disappears on success.
                binding.loader.visibility = View.GONE

            },
            Response.ErrorListener {
                queue.stop()
                // Any Volley error, not only a timeout, shows this same message.
                Toast.makeText(this, "Internet Slow !", Toast.LENGTH_SHORT).show()
                binding.loader.visibility = View.GONE

            }) {


        }
        queue.add(jsonObjectRequest)
    }
}
