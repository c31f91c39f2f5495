/*
 * Shows a pending customer's details, which arrive as intent extras, and lets an employee approve
 * or reject the account. onCreate copies every extra into a field, fills the text views, loads
 * seven image links with Glide and wires the click listeners. Approve and Reject each open a
 * confirmation dialog; only its "Yes" button calls approveAccount or rejectAccount, which send one
 * Volley GET request. On success, an unreadable reply or a network error alike, the activity shows
 * a toast and finishes. Tapping an image opens ImageViewActivity with that image's link, and the
 * phone and mail buttons hand off to the dialer or a mail app.
 */
package com.zenronix.nexabankemployee

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.zenronix.nexabankemployee.databinding.ActivityPendingUserDetailsBinding
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64
import org.json.JSONException
import org.json.JSONObject

class PendingUserDetailsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is set, so every click handler and request method
     * can read it.
     */
    lateinit var binding: ActivityPendingUserDetailsBinding
    /**
     * All the lateinit fields below are assigned in onCreate, so reading them is valid only after
     * onCreate has run.
     */
    private lateinit var aadhaarFront: String
    private lateinit var aadhaarBack: String
    private lateinit var panFront: String
    private lateinit var voterFront: String
    private lateinit var voterBack: String
    private lateinit var photo: String
    private lateinit var shopImage: String
    private lateinit var fname: String
    private lateinit var dob: String
    private lateinit var gender: String
    private lateinit var address: String
    private lateinit var lname: String
    private lateinit var phone: String
    private lateinit var email: String
    private lateinit var id: String
    private lateinit var balance: String
    private lateinit var status: String
    private lateinit var loanLimit: String
    private lateinit var creditScore: String
    private lateinit var registeredDate: String
    private lateinit var accNumber: String
    private lateinit var ifscCode: String
    private lateinit var accName: String
    private lateinit var password: String
    private lateinit var banuser: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingUserDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The Elvis fallback stores an empty string when an extra is missing. The field is
        // therefore always initialized, and an empty link is passed on unchanged to Glide and
        // ImageViewActivity.
        aadhaarFront = intent.getStringExtra("aadhaar_front") ?: ""
        aadhaarBack = intent.getStringExtra("aadhaar_back") ?: ""
        panFront = intent.getStringExtra("pan_front") ?: ""
        voterFront = intent.getStringExtra("voter_front") ?: ""
        voterBack = intent.getStringExtra("voter_back") ?: ""
        photo = intent.getStringExtra("photo") ?: ""
        shopImage = intent.getStringExtra("shop_image") ?: ""
        fname = intent.getStringExtra("fname") ?: ""
        dob = intent.getStringExtra("dob") ?: ""
        gender = intent.getStringExtra("gender") ?: ""
        address = intent.getStringExtra("address") ?: ""
        lname = intent.getStringExtra("lname") ?: ""
        phone = intent.getStringExtra("phone") ?: ""
        email = intent.getStringExtra("email") ?: ""
        id = intent.getStringExtra("id") ?: ""
        balance = intent.getStringExtra("balance") ?: ""
        status = intent.getStringExtra("status") ?: ""
        loanLimit = intent.getStringExtra("loan_limit") ?: ""
        creditScore = intent.getStringExtra("credit_score") ?: ""
        registeredDate = intent.getStringExtra("registered_date") ?: ""
        accNumber = intent.getStringExtra("acc_number") ?: ""
        ifscCode = intent.getStringExtra("ifsc_code") ?: ""
        accName = intent.getStringExtra("acc_name") ?: ""
        password = intent.getStringExtra("password") ?: ""
        banuser = intent.getStringExtra("banuser") ?: ""

        // Joined with one space. For example, fname "first" and lname "" give "first ", and two
        // missing extras leave a single space.
        binding.acName.text = "$fname $lname"
        binding.date.text = registeredDate
        binding.address.text = address
        binding.gender.text = gender
        binding.dob.text = dob
        binding.phoneNo.text = phone
        binding.emailId.text = email

        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads are
        // cleared when the activity is destroyed.
        Glide.with(this)
            .load(aadhaarFront)
            .into(binding.aadhaarFront)
        Glide.with(this)
            .load(aadhaarBack)
            .into(binding.aadhaarBack)
        Glide.with(this)
            .load(panFront)
            .into(binding.panFront)
        Glide.with(this)
            .load(voterFront)
            .into(binding.voterFront)
        Glide.with(this)
            .load(voterBack)
            .into(binding.voterBack)
        Glide.with(this)
            .load(photo)
            .into(binding.owner)
        Glide.with(this)
            .load(shopImage)
            .into(binding.shop)

        binding.phone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in, so no
            // call permission is needed.
            intent.data = Uri.parse("tel:$phone")

            // resolveActivity returns null when no installed app handles the intent. Checking it
            // first avoids the ActivityNotFoundException that startActivity would throw.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No app found to handle phone calls",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Only the positive button sends the request. Cancel just closes the dialog and leaves the
        // account pending.
        binding.approve.setOnClickListener {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle("Are you sure?")
            alertDialogBuilder.setMessage("Approving this account!")
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ ->
                approveAccount()
                // The request runs asynchronously, so the dialog closes at once, and the activity
                // finishes later from the Volley callback.
                dialog.dismiss()
            }
            alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            val alertDialog: AlertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }

        binding.reject.setOnClickListener {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle("Are you sure?")
            alertDialogBuilder.setMessage("Rejecting this account !")
            // The rejection text is read from phoneEditText when "Yes" is tapped, not when the
            // dialog opens.
            alertDialogBuilder.setPositiveButton("Yes") { dialog, _ ->
                rejectAccount()
                dialog.dismiss()
            }
            alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            val alertDialog: AlertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }

        binding.mail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
            intent.data = Uri.parse("mailto:$email")

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    "No app found to handle email",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Each image view passes the same link string that Glide loaded into it, so the
        // full-screen view shows that same link.
        binding.aadhaarFront.setOnClickListener {
            openImageActivity(aadhaarFront)
        }

        binding.aadhaarBack.setOnClickListener {
            openImageActivity(aadhaarBack)
        }

        binding.panFront.setOnClickListener {
            openImageActivity(panFront)
        }

        binding.voterFront.setOnClickListener {
            openImageActivity(voterFront)
        }

        binding.voterBack.setOnClickListener {
            openImageActivity(voterBack)
        }

        binding.owner.setOnClickListener {
            openImageActivity(photo)
        }

        binding.shop.setOnClickListener {
            openImageActivity(shopImage)
        }
    }

    /**
     * Kotlin's toByteArray uses UTF-8 here. As a worked example, id "42" becomes Base64 "NDI=",
     * and URL encoding turns this into "NDI%3D" in the query string.
     */
    private fun approveAccount() {
        // The id is sent Base64-encoded, then URL-encoded
        val encodedId: String = Base64.getEncoder().encodeToString(id.toByteArray())
        val finalId: String = URLEncoder.encode(encodedId, StandardCharsets.UTF_8.toString())

        val url = "https://bank-api.example/employee/api/approve_user.php?id=$finalId"

        // A new queue is created for each call and stopped in both listeners once the single reply
        // arrives, so its dispatcher threads stop.
        val requestQueue: RequestQueue = Volley.newRequestQueue(this)

        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.GET, url,
            Response.Listener { response ->
                requestQueue.stop()
                // The body is expected to be a JSON object with a "message" key. If the body is
                // not JSON or lacks the key, getString or the constructor throws JSONException.
                try {
                    val jsonResponse = JSONObject(response)
                    val message = jsonResponse.getString("message")
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // On that fallback path the raw response body is shown, so the server's text
                    // still reaches the employee.
                    Toast.makeText(this, response, Toast.LENGTH_LONG).show()
                    finish()
                }
            },
            Response.ErrorListener {
                // Volley calls this for timeouts, connection failures and HTTP error statuses. All
                // of these get the same generic toast and also finish the activity.
                requestQueue.stop()
                Toast.makeText(this, "Internet Slow or Something Went Wrong", Toast.LENGTH_LONG)
                    .show()
                finish()
            }) {
        }

        requestQueue.add(stringRequest)
    }

    /**
     * Mirrors approveAccount, but adds a second query parameter holding the employee's typed
     * rejection text.
     */
    private fun rejectAccount() {
        // The id and the rejection message are sent Base64-encoded, then URL-encoded
        val encodedId: String = Base64.getEncoder().encodeToString(id.toByteArray())
        val finalId: String = URLEncoder.encode(encodedId, StandardCharsets.UTF_8.toString())

        // Base64 output may contain "+", "/" and "=". URLEncoder then escapes these as %2B, %2F
        // and %3D so the server receives them intact.
        val encodedmsg: String =
            Base64.getEncoder().encodeToString(binding.phoneEditText.text.toString().toByteArray())
        val finalmsg: String = URLEncoder.encode(encodedmsg, StandardCharsets.UTF_8.toString())


        // The order of the two parameters does not matter to the query string. The server must
        // decode both with URL decoding and then Base64.
        val url = "https://bank-api.example/employee/api/reject_user.php?id=$finalId&msg=$finalmsg"

        val requestQueue: RequestQueue = Volley.newRequestQueue(this)

        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.GET, url,
            Response.Listener { response ->
                requestQueue.stop()
                // The same reply handling as approveAccount: JSON "message" first, then the raw
                // body, and every path calls finish().
                try {
                    val jsonResponse = JSONObject(response)
                    val message = jsonResponse.getString("message")
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this, response, Toast.LENGTH_LONG).show()
                    finish()
                }
            },
            Response.ErrorListener {
                requestQueue.stop()
                // After an error the account's state on the server is unknown to this screen. The
                // activity still closes, returning the employee to the previous screen.
                Toast.makeText(this, "Internet Slow or Something Went Wrong", Toast.LENGTH_LONG)
                    .show()
                finish()
            }) {

        }

        requestQueue.add(stringRequest)
    }

    /**
     * The link travels under the "img" extra key, which ImageViewActivity has to read with the
     * same key.
     */
    private fun openImageActivity(imageLink: String) {
        val intent = Intent(this, ImageViewActivity::class.java)
        intent.putExtra("img", imageLink)
        startActivity(intent)
    }
}
