/*
 * Fetches the list of pending user accounts from a remote endpoint with Volley and shows them in a
 * vertical RecyclerView. After the view binding is inflated, getPendingUsers builds a fresh
 * adapter and request queue, sends one GET for a JSON array, and turns each element into a
 * PendingUsersModal that it hands to the adapter. A non-empty reply shows the list, an empty reply
 * hides it, and a failed request shows a toast and closes the screen. The request runs from
 * onCreate and again from every onResume.
 */
package com.zenronix.nexabankemployee

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.zenronix.nexabankemployee.adapter.PendingUserAdapter
import com.zenronix.nexabankemployee.databinding.ActivityPendingUserBinding
import com.zenronix.nexabankemployee.modals.PendingUsersModal

import java.util.ArrayList

import org.json.JSONObject

class PendingUserActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any other member reads it; reading a lateinit property before
     * assignment throws.
     */
    lateinit var binding: ActivityPendingUserBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getPendingUsers()
    }

    private fun getPendingUsers() {
        binding.pendingAcRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Starts with an empty list so the RecyclerView has an adapter before the reply arrives;
        // the reply later fills this same instance through updateTrans.
        var adapter = PendingUserAdapter(ArrayList<PendingUsersModal>())
        binding.pendingAcRV.adapter = adapter
        val url ="https://bank-portal.example/employee/api/get_pending_users.php"
        // A new queue is built on each call and stopped inside whichever listener runs once the
        // single request completes.
        val queue: RequestQueue = Volley.newRequestQueue(this)
        val jsonObjectRequest =
            object : JsonArrayRequest(
                Method.GET, url, null,
                Response.Listener { response ->
                    queue.stop()

                    var transarray: ArrayList<PendingUsersModal> = ArrayList<PendingUsersModal>()
                    // With zero elements the adapter keeps its empty list and the RecyclerView is
                    // hidden instead.
                    if (response.length() > 0) {
                        for (i in 0 until response.length()) {
                            var dataObject: JSONObject = response.getJSONObject(i)
                            // getString throws JSONException when a key is absent, so every field
                            // except password must be present in each array element.
                            val aadhaar_back = dataObject.getString("aadhaar_back")
                            val aadhaar_front = dataObject.getString("aadhaar_front")
                            val acc_name = dataObject.getString("acc_name")
                            val acc_number = dataObject.getString("acc_number")
                            val address = dataObject.getString("address")
                            val balance = dataObject.getString("balance")
                            val banuser = dataObject.getString("banuser")
                            val credit_score = dataObject.getString("credit_score")
                            val dob = dataObject.getString("dob")
                            val email = dataObject.getString("email")
                            val fname = dataObject.getString("fname")
                            val gender = dataObject.getString("gender")
                            val id = dataObject.getString("id")
                            val ifsc_code = dataObject.getString("ifsc_code")
                            val lname = dataObject.getString("lname")
                            val loan_limit = dataObject.getString("loan_limit")
                            val pan_front = dataObject.getString("pan_front")
                            // The server sends no customer passwords, so this stays empty.
                            val password = dataObject.optString("password")
                            val phone = dataObject.getString("phone")
                            val photo = dataObject.getString("photo")
                            val registered_date = dataObject.getString("registered_date")
                            val shop_image = dataObject.getString("shop_image")
                            val status = dataObject.getString("status")
                            val voter_back = dataObject.getString("voter_back")
                            val voter_front = dataObject.getString("voter_front")
                            // Arguments are positional, so this order must match the parameter
                            // order of the PendingUsersModal constructor.
                            val data= PendingUsersModal(aadhaar_back,aadhaar_front,acc_name,acc_number,address,balance,banuser,credit_score,dob,email,fname,gender,id,ifsc_code,lname,loan_limit,pan_front,password,phone,photo,registered_date,shop_image,status,voter_back,voter_front)
                            transarray.add(data)
                        }
                        adapter.updateTrans(transarray)
                        binding.pendingAcRV.visibility = View.VISIBLE
                    } else {
                        binding.pendingAcRV.visibility = View.GONE
                    }
                    // Runs for both empty and non-empty replies, so the loader is hidden once any
                    // successful response has been handled.
                    binding.loader.visibility = View.GONE
                },
                Response.ErrorListener { error: VolleyError? ->
                    queue.stop()
                    Toast.makeText(
                        this@PendingUserActivity,
                        "Internet Slow",
                        Toast.LENGTH_LONG
                    ).show()
                    // Closing the activity returns the user to the previous screen rather than
                    // leaving an empty list on display.
                    finish()
                }) {

            }
        queue.add(jsonObjectRequest)
    }

    /**
     * Because onResume always follows onCreate, the list is fetched again and rebuilt whenever the
     * user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        getPendingUsers()
    }
}
