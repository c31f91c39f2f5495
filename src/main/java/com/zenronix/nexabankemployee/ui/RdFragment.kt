/*
 * Fetches a list of RD records for the id saved in the "Bank" preferences and shows them in a
 * list, with a shimmer placeholder while loading and a search box that filters as the user types.
 * onCreateView inflates the layout, starts the shimmer and wires the search box to searchItem.
 * Each onResume calls getRds, whose response handler rebuilds transarray and passes it to the
 * shared adapter. searchItem only filters what transarray already holds, so search results depend
 * on the last successful response. A failed request shows a toast and finishes the host activity.
 */
package com.zenronix.nexabankemployee.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenronix.nexabankemployee.adapter.RdsAdapter
import com.zenronix.nexabankemployee.databinding.FragmentRdBinding
import com.zenronix.nexabankemployee.modals.RDModal
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64

class RdFragment : Fragment() {
    /**
     * Set in onCreateView; getRds and onResume read it, so they rely on onCreateView having run
     * first.
     */
    private lateinit var _binding: FragmentRdBinding
    lateinit var shimmerViewContainer : ShimmerFrameLayout
    /**
     * Full, unfiltered list from the last successful response and the only source searchItem
     * filters from.
     */
    var transarray = ArrayList<RDModal>()
    /**
     * The single adapter shared by the list view, the search filter and the response handler. It
     * starts empty so it can be attached before any data arrives.
     */
    val adapter = RdsAdapter(ArrayList<RDModal>())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        _binding = FragmentRdBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = _binding.root
        shimmerViewContainer = _binding.shimmerViewContainer
        // One sweep lasts 1500 ms, moving left to right, with alpha rising from 0.7 at the base to
        // 0.9 at the highlight.
        val shimmer = Shimmer.AlphaHighlightBuilder().setDuration(1500).setBaseAlpha(0.7f).setHighlightAlpha(0.9f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT).build()
        shimmerViewContainer.setShimmer(shimmer)
        shimmerViewContainer.startShimmer()

        _binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            // Runs on every edit, including the setText("") in onResume, which passes an empty
            // string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()
                searchItem(searchText)
            }

            override fun afterTextChanged(s: Editable?) {
                // Not used
            }
        })

        return root
    }

    /**
     * An empty text matches every record, because contains("") is true, so clearing the box shows
     * the full list again. For example, "10" matches an rd_number of "A1024".
     */
    private fun searchItem(text: String) {
        val tempArray = ArrayList<RDModal>()
        for (rd in transarray) {
            if (rd.fname.contains(text, ignoreCase = true) || rd.lname.contains(text, ignoreCase = true) || rd.rd_number.contains(text, ignoreCase = true)) {
                tempArray.add(rd)
            }
        }
        adapter.updateTrans(tempArray)
    }


    private fun getRds() {
        val savedata = requireActivity().getSharedPreferences("Bank", Context.MODE_PRIVATE)
        // Layout manager and adapter are assigned again on each call, so once per resume.
        _binding.loanRV.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        _binding.loanRV.adapter = adapter

        // The stored id is sent Base64-encoded and URL-escaped
        val encoder = Base64.getEncoder()
        // When no id is stored, the fallback string is encoded instead, so the non-null assertion
        // holds.
        val encodedId = encoder.encodeToString(savedata.getString("id","123456")!!.toByteArray(StandardCharsets.UTF_8))
        // Base64 output can hold '+', '/' and '='; escaping turns them into %2B, %2F and %3D so
        // the value survives the query string.
        val finalId = URLEncoder.encode(encodedId, StandardCharsets.UTF_8.toString())
        val url ="https://backend.example/employee/api/get_rds.php?id=$finalId"

        // A new request queue is built on each call, that is, once per resume, and stopped once its
        // request has answered.
        val requestQueue = Volley.newRequestQueue(requireActivity())
        val jsonObjectRequest = object : JsonArrayRequest(Method.GET, url, null,
            Response.Listener { response ->
                requestQueue.stop()
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.visibility = View.GONE
                _binding.loanRV.visibility = View.VISIBLE
                // Cleared first so that a repeated resume does not append the same records twice.
                transarray.clear()
                if (response.length() > 0) {
                    for (i in 0 until response.length()) {
                        val dataObject = response.getJSONObject(i)
                        // Every key must be present in each object, since getString throws
                        // JSONException when one is missing.
                        val id = dataObject.getString("rd_id")
                        val fname = dataObject.getString("fname")
                        val lname = dataObject.getString("lname")
                        val employee_id = dataObject.getString("employee_id")
                        val user_id = dataObject.getString("user_id")
                        val rd_number = dataObject.getString("rd_number")
                        val installment_amount = dataObject.getString("installment_amount")
                        val total_installment = dataObject.getString("total_installment")
                        val time = dataObject.getString("time")
                        val interest = dataObject.getString("interest")
                        val total_interest = dataObject.getString("total_interest")
                        val total_amount = dataObject.getString("total_amount")
                        val date = dataObject.getString("date")
                        val end_date = dataObject.getString("end_date")
                        val status = dataObject.getString("status")
                        val user_picture = dataObject.getString("user_picture")

                        val rdModal = RDModal(date, employee_id, end_date, fname, id, installment_amount, interest, lname, rd_number,
                            status, time, total_amount, total_installment, total_interest, user_id, user_picture)
                        transarray.add(rdModal)
                        // The adapter receives the full list again after each record is added.
                        adapter.updateTrans(transarray)
                    }
                }
                else {
                    // An empty array shows the animation instead of the list; the loader below is
                    // hidden in both cases.
                    _binding.lottieAnimationView.visibility = View.VISIBLE
                }
                _binding.loader.visibility = View.GONE

            },
            Response.ErrorListener { error ->
                requestQueue.stop()
                // A fragment that the user has already left has no activity to close.
                val activity = activity ?: return@ErrorListener
                Toast.makeText(activity, "Internet Slow", Toast.LENGTH_LONG).show()
                // finish closes the whole activity that hosts this fragment, not just the
                // fragment.
                activity.finish()

            }) {
        }
        requestQueue.add(jsonObjectRequest)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list on return. The search text is then reset,
        // which re-runs the filter on the previous transarray until the new response arrives.
        getRds()
        // code to be executed every time the fragment is resumed
        _binding.searchEditText.setText("")

    }
}
