/*
 * Shows one loan's figures and its installments. The loan fields are read from the shared
 * LoansModal.currentLoanModel, while the installments are fetched by the loan id from the "id"
 * extra. loadInstallments starts a Volley GET whose reply arrives later on the main thread, after
 * onCreate has stored currentLoanModel, so the listener can read it. The reply fills the
 * RecyclerView through InstallmentsAdapter and sets a completed count. The loader is hidden once
 * the request ends, whether it succeeds or fails.
 */
package com.zenronix.nexabankemployee

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.zenronix.nexabankemployee.adapter.InstallmentsAdapter
import com.zenronix.nexabankemployee.databinding.ActivityLoanDetailsBinding
import com.zenronix.nexabankemployee.modals.InstallmentModal
import com.zenronix.nexabankemployee.modals.LoansModal
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import org.json.JSONArray

class LoanDetails : AppCompatActivity() {

    lateinit var binding: ActivityLoanDetailsBinding
    private lateinit var id: String
    private lateinit var currentLoanModel: LoansModal 
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The loan id, or an empty string when the extra is absent.
        id = intent.getStringExtra("id") ?: ""
        // This runs before currentLoanModel is assigned, which works only because the response
        // listener runs after onCreate returns.
        loadInstallments()


        currentLoanModel = LoansModal.currentLoanModel

        binding.currentLoanPrincipal.text = "Rs. ${currentLoanModel.principal_amount}"
        binding.startDate.text = currentLoanModel.date
        binding.endDate.text= currentLoanModel.end_date
        binding.loanNo.text = currentLoanModel.loan_number
        binding.interest.text = "${currentLoanModel.interest}%"
        binding.installmentAmount.text = "Rs. ${currentLoanModel.installment_amount}"


    }

    private fun loadInstallments(){
        binding.installmentsRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        // The adapter starts empty and gets the filtered list once, through updateTrans.
        val adapter = InstallmentsAdapter(ArrayList<InstallmentModal>())
        binding.installmentsRV.adapter = adapter

        // The id is Base64-encoded and then URL-encoded, since Base64 output can hold '+', '/' and
        // '='; for example "12" becomes "MTI=" and then "MTI%3D".
        val encodedId = Base64.getEncoder().encodeToString(this.id.toByteArray())

        val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Today's date in the same yyyy-MM-dd text form, compared as plain strings against
        // installment_date.
        val todayDate =  LocalDate.now().format(dtf)
        var completedCount = 0


        val final_loan_id: String = URLEncoder.encode(encodedId, StandardCharsets.UTF_8.toString());
        val url = "https://bank-api.example/employee/api/get_installments_details.php?id=${final_loan_id}";
        // Each call gets a fresh queue, which is stopped by whichever listener fires.
        val queue = Volley.newRequestQueue(this)
        val jsonObjReq: JsonArrayRequest = object : JsonArrayRequest(
            Method.GET, url, null,
            Response.Listener { response: JSONArray ->
                queue.stop()

                var transarray = ArrayList<InstallmentModal>()

                if(response.length() > 0){

                    for(i in 0 until response.length()){

                        val dataObject = response.getJSONObject(i)

                        val id: String = dataObject.getString("id")
                        val loan_id: String = dataObject.getString("loan_id")
                        val installment_number: String = dataObject.getString("installment_number")
                        val installment_charge: String = dataObject.getString("installment_charge")
                        val installment_date: String = dataObject.getString("installment_date")
                        val paid_by: String = dataObject.getString("paid_by")
                        val due_amount: String = dataObject.getString("due_amount")
                        val fine_amount: String = dataObject.getString("fine_amount")
                        val paid_amount: String = dataObject.getString("paid_amount")
                        val outstanding_amount: String = dataObject.getString("outstanding_amount")
                        val notes: String = dataObject.getString("notes")
                        val status: String = dataObject.getString("status")
                        val holiday: String = dataObject.getString("holiday")
                        val phone: String = dataObject.getString("phone")
                        val fname: String = dataObject.getString("fname")
                        val notification_id: String = dataObject.getString("notification_id")


                        val installmentModal = InstallmentModal(
                            id, loan_id, installment_number, installment_charge,
                            installment_date, paid_by, due_amount, fine_amount,
                            paid_amount, outstanding_amount, notes, status, holiday, phone, notification_id
                        )

                        // Only installments due today or with status "1" are listed; the rest are
                        // still counted below.
                        if(installment_date == todayDate || status == "1"){
                            transarray.add(installmentModal)
                        }

                        // Status "2" counts as completed; for example two such rows and a
                        // total_installment of 12 show "2/12".
                        if(status == "2"){
                            completedCount += 1
                        }

                        // This is rewritten on every row, so the last write holds the final count.
                        binding.completedInstallment.text = "${completedCount}/${currentLoanModel.total_installment}"


                    }
                    adapter.updateTrans(transarray)
                }else{
                    // With no rows the list is hidden and the completed count keeps its layout
                    // text.
                    binding.installmentsRV.visibility = View.GONE
                }
                binding.loader.visibility = View.GONE
            },
            Response.ErrorListener {
                queue.stop()
                Toast.makeText(this, "Internet Slow !", Toast.LENGTH_SHORT).show()
                binding.loader.visibility = View.GONE
            }
        ){

        }
        queue.add(jsonObjReq)

    }
}
