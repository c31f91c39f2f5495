/*
 * Binds each RDModal in the given list to an inflated rds_item row, showing the installment amount
 * after a "Rs. " prefix, the rd_number, the first and last name joined by a space, and a profile
 * picture loaded by Glide. Tapping a row stores that record in RDModal.currentRDModal and then
 * starts RdDetailsActivity with the record's id as the "id" extra. updateTrans replaces the list
 * contents in place and redraws the rows.
 */
package com.zenronix.nexabankemployee.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenronix.nexabankemployee.R
import com.zenronix.nexabankemployee.RdDetailsActivity
import com.zenronix.nexabankemployee.modals.RDModal

/**
 * The adapter keeps this exact list object, so when updateTrans clears and refills it, the
 * caller's list changes as well.
 */
class RdsAdapter(
                                     private val list: ArrayList<RDModal>
)  : RecyclerView.Adapter<MyRdViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRdViewHolder {

        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.rds_item, parent, false)
        return MyRdViewHolder(itemView)
    }



    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyRdViewHolder, position: Int) {
        val currentPosition = list[position]
        val context = holder.itemView.context
        holder.loan_amount.text = "Rs. "+currentPosition.installment_amount
        holder.loan_no.text = currentPosition.rd_number
        holder.ac_name.text = currentPosition.fname+" "+currentPosition.lname

        Glide.with(context)
            .load(Uri.parse(currentPosition.user_picture))
            .into(holder.iv_profile);
        // The listener captures the record bound at this position, and each rebind of a recycled
        // row replaces it.
        holder.itemView.setOnClickListener {
            RDModal.currentRDModal = currentPosition
            val intent = Intent(context, RdDetailsActivity::class.java)
            intent.putExtra("id", currentPosition.id)
            context.startActivity(intent)
        }
    }

    /**
     * No per-item changes are reported, so every visible row is rebound.
     */
    fun updateTrans(updateTrans: ArrayList<RDModal>) {
        list.clear();
        list.addAll(updateTrans);
        notifyDataSetChanged();
    }

}
