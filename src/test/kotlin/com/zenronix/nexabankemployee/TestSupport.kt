package com.zenronix.nexabankemployee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Base64
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the main looper, unless [running] is false, until [done] holds: Volley and Glide answer
 * from their own threads.
 */
fun waitFor(what: String, running: Boolean = true, done: () -> Boolean) {
    val end = System.nanoTime() + 20_000_000_000
    while (!done()) {
        check(System.nanoTime() < end) { "Timed out waiting for $what" }
        if (running) idle()
        Thread.sleep(10)
    }
}

/** Asks the bank API stub directly, encoding each value as the app does. */
fun stub(path: String, vararg params: Pair<String, String>): String {
    val query = params.joinToString("&") { (key, value) ->
        key + "=" + URLEncoder.encode(Base64.getEncoder().encodeToString(value.toByteArray()), "UTF-8")
    }
    val base = if (path.startsWith("/")) "https://bank-api.example" else "https://bank-api.example/employee/api/"
    return URL("$base$path?$query").readText()
}

/** The stub's answer that is a JSON array, as a list of its objects. */
fun stubRows(path: String, vararg params: Pair<String, String>) = JSONArray(stub(path, *params)).let { all ->
    (0 until all.length()).map { all.getJSONObject(it) }
}

/** Runs [block] while every call to the stub answers 503, as a server that is down. */
fun <T> serverDown(block: () -> T): T {
    stub("/stub/settings", "down" to "1")
    try {
        return block()
    } finally {
        stub("/stub/settings", "down" to "0")
    }
}

/** Waits, running nothing, until Volley has handed a reply to the main looper. */
fun awaitReply() = waitFor("a reply", running = false) {
    val queue = Looper.getMainLooper().queue
    synchronized(queue) {
        generateSequence(ReflectionHelpers.getField<Message?>(queue, "mMessages")) { ReflectionHelpers.getField(it, "next") }
            .any { it.callback?.javaClass?.name?.startsWith("com.android.volley.") == true }
    }
}

val app: Context get() = RuntimeEnvironment.getApplication()

/** Saves a session as a login does, and the employee id that the dashboard saves unless null. */
fun signIn(phone: String = "9000000001", id: String? = "7") {
    app.getSharedPreferences("Bank", Context.MODE_PRIVATE).edit()
        .putString("phone", phone).putString("status", "login").apply { if (id != null) putString("id", id) }.commit()
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Runs what the main looper has due in the next frames, layout passes among them. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** A list's row as the adapter binds it: the screen shows only the first few. */
fun RecyclerView.row(position: Int): View {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return adapter.createViewHolder(this, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}

/** The texts of a list's rows, each row's views joined. */
fun RecyclerView.rows(vararg ids: Int): List<String> = (0 until adapter!!.itemCount).map { position ->
    val row = row(position)
    ids.joinToString(" ") { row.findViewById<TextView>(it).text.toString() }
}

/** Opens the main screen, then the loans or RDs screen, and waits for its list. */
fun plansScreen(item: Int, phone: String = "9000000001", id: String = "7"): View {
    signIn(phone, id)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
    lateinit var screen: View
    waitFor("the list") {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        screen = host.childFragmentManager.fragments[0].view ?: return@waitFor false
        screen.findViewById<View>(R.id.loader)?.visibility == View.GONE
    }
    return screen
}

/** Clicks the row that shows [text] and returns what it started. */
fun RecyclerView.open(text: String, id: Int): Intent {
    (0 until adapter!!.itemCount).map { row(it) }.first { it.findViewById<TextView>(id).text.toString() == text }.performClick()
    return nextStarted()!!
}

/** Opens the loan or RD with this number from its list and waits for its installments. */
fun <T : Activity> details(type: Class<T>, item: Int, number: String): T {
    val started = plansScreen(item).findViewById<RecyclerView>(R.id.loanRV).open(number, R.id.loan_no)
    val details = Robolectric.buildActivity(type, started).setup().get()
    waitFor("the installments") { details.findViewById<View>(R.id.loader).visibility == View.GONE }
    return details
}
