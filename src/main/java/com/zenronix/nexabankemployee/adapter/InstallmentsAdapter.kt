/*
 * Binds each InstallmentModal to a row that shows its title, date, status, optional note and
 * amount due, and lets a tap on the row collect a payment. The tap opens a dialog whose submit
 * button checks that the amount is a positive whole number. It then sends the installment and loan
 * ids, payment option, amount and note as Base64- and URL-encoded query parameters and reads the
 * plain-text reply. A reply containing "Successfully" may open an SMS chooser and then finishes
 * the hosting activity, which must be a LoanDetails. updateTrans replaces the rows in place.
 */
package com.zenronix.nexabankemployee.adapter

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zenronix.nexabankemployee.LoanDetails
import com.zenronix.nexabankemployee.R
import com.zenronix.nexabankemployee.modals.InstallmentModal
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64

/**
 * The adapter keeps and mutates the list it is given, so updateTrans also changes the caller's
 * list object.
 */
class InstallmentsAdapter(
    private val list: ArrayList<InstallmentModal>
) : RecyclerView.Adapter<installmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): installmentViewHolder {
        return installmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.instalments_item, parent, false))


    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: installmentViewHolder, position: Int) {
        val currentPosition = list[position]
        val context  = holder.itemView.context
        // Holiday rows, marked by "1", show that label instead of an installment number.
        if(currentPosition.holiday == "1"){
            holder.title.text = "Holiday"
        }else {
            holder.title.text = "Installment " + currentPosition.installment_number
        }
        holder.date.text =currentPosition.installment_date
        // Any status other than "0", "1" or "2" leaves the status text untouched.
        when(currentPosition.status){
            "0" ->{
                holder.status.text = "Pending"
            }
            "1" ->{
                holder.status.text = "Overdue"
            }
            "2" ->{
                holder.status.text = "Paid"
            }

        }

        // Notes of zero or one character are hidden; INVISIBLE keeps the row height the same
        // either way.
        if(currentPosition.notes.length > 1){
            holder.note.text = currentPosition.notes
            holder.note.visibility = View.VISIBLE
            holder.noteView.visibility = View.VISIBLE
        }else{
            holder.note.visibility = View.INVISIBLE
            holder.noteView.visibility = View.INVISIBLE
        }
        // Both amounts are parsed as doubles, which throws on non-numeric text, and the sum is
        // truncated: "1500.5" plus "20" gives 1520.5, shown as "1520/-".
        val total = (currentPosition.outstanding_amount.toDouble() + currentPosition.fine_amount.toDouble()).toInt()
        holder.totalAmount.text ="$total/-"
        holder.amountDetails.text ="( ${currentPosition.outstanding_amount}+${currentPosition.fine_amount} )"

        val layoutInflater = LayoutInflater.from(context)


        // The listener is set again on every bind and captures this row's model, so a recycled
        // holder acts on its current item.
        holder.itemView.setOnClickListener {
            val dialogView = layoutInflater.inflate(R.layout.take_installment_popup, null)

            val sendNoti = dialogView.findViewById<SwitchMaterial>(R.id.send_noti)
            // The notification switch starts on each time the dialog opens.
            sendNoti.isChecked = true
            val amountView = dialogView.findViewById<EditText>(R.id.editTextNumber)
            val note = dialogView.findViewById<EditText>(R.id.note)
            val paymentOption = dialogView.findViewById<Spinner>(R.id.option)

            val submitButton = dialogView.findViewById<Button>(R.id.buttonSubmit)

            // Create the popup dialog
            val popupDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle("Take Installment")
            // The dialog is created before the submit listener is set so that the listener can
            // dismiss it.
            val dialog = popupDialog.create()
            // Set a click listener for the submit button
            submitButton.setOnClickListener {

                // Retrieve the entered number from the EditText
                val enteredNumber = amountView.text.toString().toIntOrNull()

                // Check if the entered number is valid
                if (enteredNumber != null && enteredNumber > 0) {
                    // Process the valid number here
                    dialog.dismiss()
                    val installmentId = URLEncoder.encode(Base64.getEncoder().encodeToString(currentPosition.id.toByteArray(Charsets.UTF_8)), StandardCharsets.UTF_8.toString())
                    val loanId = URLEncoder.encode(Base64.getEncoder().encodeToString(currentPosition.loan_id.toByteArray(Charsets.UTF_8)), StandardCharsets.UTF_8.toString())
                    val payment_option = URLEncoder.encode(Base64.getEncoder().encodeToString(paymentOption.selectedItem.toString().toByteArray(Charsets.UTF_8)), StandardCharsets.UTF_8.toString())
                    // The raw text is sent, not the parsed number, so "0500" passes the check and
                    // goes out as "0500".
                    val amount = URLEncoder.encode(Base64.getEncoder().encodeToString(amountView.text.toString().toByteArray(Charsets.UTF_8)), StandardCharsets.UTF_8.toString())
                    val noteValue = URLEncoder.encode(Base64.getEncoder().encodeToString(note.text.toString().toByteArray(Charsets.UTF_8)), StandardCharsets.UTF_8.toString())

                    val url = "https://bank-api.example/employee/api/collect_installment.php?id=${installmentId}&loan_id=${loanId}&payment_option=${payment_option}&amount=${amount}&note=${noteValue}"
                    val queue = Volley.newRequestQueue(context)
                    val stringRequest: StringRequest = object : StringRequest(
                        Method.GET, url,
                        Response.Listener { response ->
                            queue.stop()
                            // Success is recognised only by this substring in the reply body.
                            if (response.contains("Successfully")){

                                // The reply must hold at least two comma-separated parts: the
                                // first is shown as a toast and the second becomes the SMS text.
                                // The activity finishes whether or not the switch is on.
                                val alldata =response.split(",")
                                if(sendNoti.isChecked){
                                    // The stored phone number gets the +91 country code prefix.
                                    val phoneNumber = "+91${currentPosition.phone}"
                                    val message = alldata[1]
                                    Toast.makeText(context, alldata[0], Toast.LENGTH_LONG).show()
                                    // ACTION_SENDTO with an smsto: URI limits the targets to
                                    // messaging apps.
                                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
                                    intent.putExtra(Intent.EXTRA_TEXT, message)

                                    val chooserIntent = Intent.createChooser(intent, "Send Message via")
                                    context.startActivity(chooserIntent)

                                }
                                (context as LoanDetails).finish()
                            } else {
                                // Any other reply is shown to the user verbatim.
                                Toast.makeText(context, response, Toast.LENGTH_LONG).show()
                            }
                        },
                        Response.ErrorListener {
                            queue.stop()
                            // The dialog is already dismissed at this point, so the user must tap
                            // the row again to retry.
                            Toast.makeText(context, "Internet Slow", Toast.LENGTH_LONG).show()
                        }) {}
                    queue.add(stringRequest)
                } else {
                    // Handle the case when the entered value is not valid
                   amountView.error ="Invalid number"
                }
            }

            // Show the popup dialog
            dialog.show()
        }

    }
    /**
     * The argument must be a different list object, because clearing first would otherwise empty
     * both lists; notifyDataSetChanged then redraws every row.
     */
    fun updateTrans(updateTrans:ArrayList<InstallmentModal>){
        list.clear()
        list.addAll(updateTrans)
        notifyDataSetChanged()
    }


}
