/*
 * Binds each ReportModal to an inflated reports_item row by copying its rd, loan and name strings
 * straight into three text views, with no click handling. updateTrans swaps the whole list in
 * place and refreshes every row.
 */
package com.zenronix.nexabankemployee.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenronix.nexabankemployee.R
import com.zenronix.nexabankemployee.modals.ReportModal

class ReportsAdapter(
                                     private val list: ArrayList<ReportModal>
)  : RecyclerView.Adapter<MyReportViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyReportViewHolder {

        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.reports_item, parent, false)
        return MyReportViewHolder(itemView)
    }



    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyReportViewHolder, position: Int) {
        val currentPosition = list[position]
        // The rd and loan values are shown exactly as given, without the "Rs. " prefix that the
        // loan and RD rows add.
        holder.rdAmount.text = currentPosition.rd
        holder.loanAmount.text = currentPosition.loan
        holder.ac_name.text = currentPosition.name

    }

    /**
     * The adapter's own list is cleared and refilled, and then all rows are redrawn.
     */
    fun updateTrans(updateTrans: ArrayList<ReportModal>) {
        list.clear();
        list.addAll(updateTrans);
        notifyDataSetChanged();
    }

}
