/*
 * Shows a list of LoansModal records as loans_item rows and opens LoanDetails for the row that is
 * tapped. Each bind sets the principal amount after a "Rs. " prefix, the loan number, the joined
 * first and last name, and a Glide-loaded picture. The click handler hands the record on in two
 * ways: sixteen of its fields are copied into intent extras keyed by their own field names, and
 * the whole object is put in LoansModal.currentLoanModel just before the activity starts.
 * updateTrans replaces the list contents in place.
 */
package com.zenronix.nexabankemployee.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenronix.nexabankemployee.LoanDetails
import com.zenronix.nexabankemployee.R
import com.zenronix.nexabankemployee.modals.LoansModal

class loansAdapter(
                                     private val list: ArrayList<LoansModal>
)  : RecyclerView.Adapter<MyLoanViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLoanViewHolder {

        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.loans_item, parent, false)
        return MyLoanViewHolder(itemView)
    }



    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyLoanViewHolder, position: Int) {
        val currentPosition = list[position]
        val context = holder.itemView.context
        holder.loan_amount.text = "Rs. "+currentPosition.principal_amount
        holder.loan_no.text = currentPosition.loan_number
        holder.ac_name.text = currentPosition.fname+" "+currentPosition.lname
        // The picture string is parsed as a Uri and loaded into the row's image view.
        Glide.with(context)
            .load(Uri.parse(currentPosition.user_picture))
            .into(holder.iv_profile);
        // The extra keys repeat the field names exactly, so any code reading these extras has to
        // use the same strings.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, LoanDetails::class.java)
            intent.putExtra("date", currentPosition.date)
            intent.putExtra("employee_id", currentPosition.employee_id)
            intent.putExtra("end_date", currentPosition.end_date)
            intent.putExtra("fname", currentPosition.fname)
            intent.putExtra("id", currentPosition.id)
            intent.putExtra("installment_amount", currentPosition.installment_amount)
            intent.putExtra("interest", currentPosition.interest)
            intent.putExtra("lname", currentPosition.lname)
            intent.putExtra("loan_number", currentPosition.loan_number)
            intent.putExtra("principal_amount", currentPosition.principal_amount)
            intent.putExtra("status", currentPosition.status)
            intent.putExtra("time", currentPosition.time)
            intent.putExtra("total_amount", currentPosition.total_amount)
            intent.putExtra("total_installment", currentPosition.total_installment)
            intent.putExtra("total_interest", currentPosition.total_interest)
            intent.putExtra("user_id", currentPosition.user_id)
            // This is set after the extras are filled and before startActivity, so the shared
            // field already holds the tapped record when the new screen is launched.
            LoansModal.currentLoanModel = currentPosition
            context.startActivity(intent)
        }

    }

    /**
     * The list is cleared and refilled in place, and then every row is redrawn because no per-item
     * changes are reported.
     */
    fun updateTrans(updateTrans: ArrayList<LoansModal>) {
        list.clear();
        list.addAll(updateTrans);
        notifyDataSetChanged();
    }

}
