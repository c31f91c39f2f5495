/*
 * Lists recurring-deposit installments and lets an employee record a payment for one. Tapping a
 * row opens a dialog for amount, note and payment option. Submitting sends those values, with the
 * row's id and rd_id, as Base64 and URL-encoded query parameters in a Volley GET request. On a
 * success reply it can open an SMS chooser, using text and a number taken from the reply, and then
 * finishes the hosting RdDetailsActivity.
 */
package com.zenronix.nexabankemployee.adapter

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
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
import com.zenronix.nexabankemployee.R
import com.zenronix.nexabankemployee.RdDetailsActivity
import com.zenronix.nexabankemployee.modals.RdInstallmentModal

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64

class RdInstallmentsAdapter(private val list: ArrayList<RdInstallmentModal>) :
    RecyclerView.Adapter<RdinstallmentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RdinstallmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rd_installment_item, parent, false)
        return RdinstallmentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RdinstallmentViewHolder, position: Int) {
        val currentPosition = list[position]
        val context = holder.itemView.context

        // Fills the row from the model as given. For example, installment_number 3, paid_amount
        // 500 and due_amount 1000 show "Rd Day No 3", "500 Paid" and "1000/-".
        holder.title.text = "Rd Day No ${currentPosition.installment_number}"
        holder.date.text = currentPosition.installment_date
        holder.paid.text = "${currentPosition.paid_amount} Paid"
        holder.totalAmount.text = "${currentPosition.due_amount}/-"

        holder.itemView.setOnClickListener {
            val inflater = LayoutInflater.from(context)
            // A fresh dialog view is inflated on every tap, so its fields start anew each time.
            // The parent is null because the dialog supplies its own.
            val dialogView = inflater.inflate(R.layout.take_installment_popup, null)

            val amountView = dialogView.findViewById<EditText>(R.id.editTextNumber)
            val noteView = dialogView.findViewById<EditText>(R.id.note)
            val payment_optionView = dialogView.findViewById<Spinner>(R.id.option)
            val buttonSubmit: Button = dialogView.findViewById(R.id.buttonSubmit)
            val send_noti = dialogView.findViewById<SwitchMaterial>(R.id.send_noti)
            // The notification switch starts on. It is read only when the server replies, not when
            // Submit is pressed.
            send_noti.isChecked = true

            val alertDialogBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle("Take Installment")
            val alertDialog = alertDialogBuilder.create()
            buttonSubmit.setOnClickListener {
                // The dialog is closed before the request is queued. The outcome is then shown
                // only by a Toast or by the SMS chooser.
                alertDialog.dismiss()
                // Each value is Base64-encoded and then URL-encoded, because Base64 output can
                // hold +, / and =, which have meaning in a query string. For example, "5" becomes
                // NQ== and then NQ%3D%3D.
                val id = Base64.getEncoder().encodeToString(currentPosition.id.toByteArray(StandardCharsets.UTF_8))
                val idEncodedValue = URLEncoder.encode(id, StandardCharsets.UTF_8.toString())
                val rdId = Base64.getEncoder().encodeToString(currentPosition.rd_id.toByteArray(StandardCharsets.UTF_8))
                val rdIdValue = URLEncoder.encode(rdId, StandardCharsets.UTF_8.toString())
                val option = Base64.getEncoder().encodeToString(payment_optionView.selectedItem.toString().toByteArray(StandardCharsets.UTF_8))
                val optionValue = URLEncoder.encode(option, StandardCharsets.UTF_8.toString())
                val amount = Base64.getEncoder().encodeToString(amountView.text.toString().toByteArray(StandardCharsets.UTF_8))
                val amountValue = URLEncoder.encode(amount, StandardCharsets.UTF_8.toString())
                val note = Base64.getEncoder().encodeToString(noteView.text.toString().toByteArray(StandardCharsets.UTF_8))
                val noteValue = URLEncoder.encode(note, StandardCharsets.UTF_8.toString())

                val url = "https://bank-api.example/employee/api/collect_rd_installment.php?id=$idEncodedValue&rd_id=$rdIdValue" +
                        "&payment_option=$optionValue&amount=$amountValue&note=$noteValue"
                // A new request queue is created for each submit and is stopped in both listeners
                // once the single reply arrives.
                val requestQueue = Volley.newRequestQueue(context)
                val jsonObjectRequest = object : StringRequest(Method.GET, url,
                    Response.Listener { response ->
                        requestQueue.stop()
                        // Success is recognised only by the word Successfully appearing anywhere
                        // in the reply. Any other reply text is shown as a Toast.
                        if (response.contains("Successfully")) {
                            // Comma-separated: toast text, SMS text, phone number
                            val alldata = response.split(",")
                            if (send_noti.isChecked){
                                // The success reply must have at least three comma-separated
                                // parts. The third part gets +91 put in front of it to form the
                                // SMS number.
                                val phoneNumber = "+91" + alldata[2]
                                val message = alldata[1]
                                // This Toast appears only when the switch is on. With the switch
                                // off, the activity finishes without any message.
                                Toast.makeText(context, alldata[0], Toast.LENGTH_LONG).show()
                                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
                                smsIntent.putExtra(Intent.EXTRA_TEXT, message)
                                val chooser = Intent.createChooser(smsIntent, "Send Message via")
                                context.startActivity(chooser)
                            }
                            (context as RdDetailsActivity).finish()
                        } else {
                            Toast.makeText(context, response.toString(), Toast.LENGTH_LONG).show()
                        }
                    },
                    Response.ErrorListener {
                        // Any Volley error, such as a timeout or an HTTP error status, is reported
                        // with the same fixed text.
                        requestQueue.stop()
                        Toast.makeText(context, "Internet Slow", Toast.LENGTH_LONG).show()
                    }) {
                }
                requestQueue.add(jsonObjectRequest)

            }
            alertDialog.show()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTrans(updateTrans: ArrayList<RdInstallmentModal>) {
        this.list.clear()
        this.list.addAll(updateTrans)
        notifyDataSetChanged()
    }


}
