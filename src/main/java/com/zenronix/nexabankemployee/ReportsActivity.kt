/*
 * Loads an employee's report of per-user loan and RD amounts for a date range from a JSON
 * endpoint, shows it in a list with totals, and exports the loaded rows as a PDF or an Excel sheet
 * into Downloads. onCreate sets both dates to today and calls loadData, which refills the shared
 * transarray and the totals; the Apply button reloads with whatever dates the pickers last set.
 * The export button passes transarray, the displayed name and the current picker dates to
 * generatePdf or exportExcel through a format dialog. Because the dates are read at export time,
 * they match the rows only if Apply was pressed after the last date change.
 */
package com.zenronix.nexabankemployee

import android.Manifest
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.zenronix.nexabankemployee.adapter.ReportsAdapter
import com.zenronix.nexabankemployee.databinding.ActivityReportsBinding
import com.zenronix.nexabankemployee.modals.ReportModal
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.usermodel.VerticalAlignment
import org.apache.poi.ss.util.CellRangeAddress
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.json.JSONArray

/**
 * The activity holds all report state itself; both exports read transarray and the date fields
 * rather than reloading from the server.
 */
class ReportsActivity : AppCompatActivity() {
    lateinit var binding: ActivityReportsBinding
    /**
     * Both dates are "yyyy-MM-dd" strings in the default locale, written by onCreate and the two
     * pickers and read by loadData and the export dialog.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    /**
     * Set on each successful load to the response text, Base64-encoded and then URL-encoded.
     */
    private var baseData: String = ""
    /**
     * Rows from the last successful load, in server order; cleared when each response arrives, so
     * a failed load never mixes old and new rows.
     */
    var transarray: ArrayList<ReportModal> = arrayListOf()
    /**
     * Matched in onRequestPermissionsResult so that only this request's result opens the format
     * dialog.
     */
    private val WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 101
    /**
     * The API 26 requirement matches java.util.Base64, which loadData uses and this method calls.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "Bank" preferences supply the employee name shown here and the id that loadData
        // sends.
        val savedata = getSharedPreferences("Bank", MODE_PRIVATE)
        binding.name.paintFlags = binding.name.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.name.text = savedata.getString("name", "")



        // One Calendar reading feeds both dates, so the first load covers today only.
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        fromDate = dateFormat.format(calendar.time)
        toDate = dateFormat.format(calendar.time)


        binding.fromDateButton.text = fromDate
        binding.toDateButton.text = toDate



        // The first load runs at once; Apply repeats it with the dates currently stored in the
        // fields.
        loadData()
        binding.apply.setOnClickListener {
            loadData()
        }
        binding.fabExport.setOnClickListener {
            // Before API 29 both exports write into the public Downloads folder, which needs this
            // permission; the format dialog shows once it is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE)
            } else {
                showFormatSelectionDialog()
            }
        }
    }

    /**
     * Only the first grant result is checked; a denial or another request code does nothing, so
     * the user has to tap export again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            showFormatSelectionDialog()
        }
    }

    private fun showFormatSelectionDialog() {
        val formats = arrayOf("Excel", "PDF")  // Options to choose from

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Format")
        // which indexes into formats, and the choice is matched by its label, so renaming a label
        // means changing the comparisons below as well.
        builder.setItems(formats) { dialog, which ->
            val selectedFormat = formats[which]
            // Call your method based on the selected format
            if (selectedFormat == "Excel") {
                // The name comes from the on-screen label, which onCreate filled from preferences,
                // not from the server response.
                exportExcel(this@ReportsActivity,transarray,binding.name.text.toString(),fromDate,toDate)
            } else if (selectedFormat == "PDF") {
                generatePdf(this@ReportsActivity,transarray,binding.name.text.toString(),fromDate,toDate)
            }
        }

        val dialog = builder.create()
        dialog.show()
    }
    // Show From Date Picker Dialog
    fun showFromDateDialog(view: View) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, pickedYear, pickedMonth, pickedDay ->
                val pickedCalendar = Calendar.getInstance().apply {
                    set(pickedYear, pickedMonth, pickedDay)
                }
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                fromDate = dateFormat.format(pickedCalendar.time)

                binding.fromDateButton.text = fromDate
            },
            year, month, day
        )
        datePickerDialog.show()
    }

    // Show To Date Picker Dialog
    fun showToDateDialog(view: View) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, pickedYear, pickedMonth, pickedDay ->
                val pickedCalendar = Calendar.getInstance().apply {
                    set(pickedYear, pickedMonth, pickedDay)
                }
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                toDate = dateFormat.format(pickedCalendar.time)
                binding.toDateButton.text = toDate
            },
            year, month, day
        )
        datePickerDialog.show()

    }

    /**
     * Hands the URL to the system DownloadManager, which downloads in the background under the
     * fixed name "downloaded_file.xls" in public Downloads and posts a notification when done; the
     * method returns right after queueing.
     */
    fun downloadFile(context: Context, url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle("File Download")
        request.setDescription("Downloading XLS file")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "downloaded_file.xls"
        ) // Save file to Downloads

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * Each call shows the loader, installs a fresh empty adapter, and sends id, fromDate and
     * toDate as query parameters. Each value is Base64-encoded and then URL-encoded, because
     * Base64 output can contain '+', '/' and '=', which would be read wrongly in a query string; a
     * trailing '=' goes out as "%3D".
     */
    fun loadData() {
        binding.loader.visibility = View.VISIBLE
        val savedata = getSharedPreferences("Bank", MODE_PRIVATE)
        binding.loanRV.layoutManager = LinearLayoutManager(this@ReportsActivity, LinearLayoutManager.VERTICAL, false)
        val adapter = ReportsAdapter(arrayListOf())
        binding.loanRV.adapter = adapter

        val encoder = Base64.getEncoder()
        // When no id is stored, the default string is sent instead.
        val id = savedata.getString("id", "123456")
        val encodedId = encoder.encodeToString(id!!.toByteArray(Charsets.UTF_8))
        val finalId = URLEncoder.encode(encodedId, StandardCharsets.UTF_8.toString())

        val from= encoder.encodeToString(fromDate.toByteArray(Charsets.UTF_8))
        val finalfrom = URLEncoder.encode(from, StandardCharsets.UTF_8.toString())

        val end= encoder.encodeToString(toDate.toByteArray(Charsets.UTF_8))
        val finalend = URLEncoder.encode(end, StandardCharsets.UTF_8.toString())



        val url = "https://acme-trust.example/employee/api/get_reports.php?employee_id=$finalId&from_date=$finalfrom&to_date=$finalend"

        // A new queue is created per call and stopped in both listeners once the one request has
        // finished.
        val requestQueue = Volley.newRequestQueue(this)

        // The totals are local to this call, so every reload starts them from zero.
        var totalRd=0
        var totalLoan=0

        // An anonymous subclass with no overrides; it behaves like a plain JsonArrayRequest.
        val jsonArrayRequest = object : JsonArrayRequest(
            Request.Method.GET, url, null,
            Response.Listener<JSONArray> { response ->
                requestQueue.stop()
                val data = encoder.encodeToString(response.toString().toByteArray(Charsets.UTF_8))
                baseData=URLEncoder.encode(data, StandardCharsets.UTF_8.toString())
                // Each response replaces the rows of the previous load in transarray.
                transarray.clear()
                // An empty response keeps the empty adapter created above, and the totals read zero.
                if (response.length() > 0) {
                    for (i in 0 until response.length()) {
                        val dataObject = response.getJSONObject(i)
                        val name = dataObject.getString("name")
                        val loan = dataObject.getString("loan")
                        val rd = dataObject.getString("rd")
                        // Each "rd" and "loan" value must be an integer string; anything else
                        // makes toInt throw and leaves the rows and totals only partly filled. The
                        // sums are Int.
                        totalRd+=rd.toInt()
                        totalLoan+=loan.toInt()
                        val trans = ReportModal(loan,name,rd)
                        transarray.add(trans)
                        // The adapter gets the same list object after every row, so after the loop
                        // it holds all rows.
                        adapter.updateTrans(transarray)
                    }
                }
                binding.totalLoan.text = "Rs. "+totalLoan.toString()
                binding.totalRd.text = "Rs. "+totalRd.toString()
                // The count is the number of array elements returned, which equals transarray.size
                // after the loop.
                binding.total.text = "Total : (${response.length()})"
                binding.loader.visibility = View.GONE
            },
            Response.ErrorListener { error ->
                requestQueue.stop()
                // On any error, including one after Apply, the activity closes, so the user leaves
                // the report screen.
                Toast.makeText(this@ReportsActivity, "Internet Slow", Toast.LENGTH_LONG).show()
                finish()
            }) {}

        requestQueue.add(jsonArrayRequest)

    }

    /**
     * Draws the report onto A4 canvas pages and then saves and opens it. Columns sit at x 40, 80,
     * 340 and 440, and centred text uses x 297.5, half of 595. Text is not clipped, so a long name
     * runs into the Loan column.
     */
    fun generatePdf(context: Context,
                    userList: List<ReportModal>,
                    name: String,
                    fromDate: String,
                    toDate: String) {
        val document = PdfDocument()

        // 595 × 842 points is A4 at 72 points per inch. Rows that don't fit go on further pages.
        val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create() // A4
        // page and canvas are vars because the row loop swaps them when it starts a new page.
        var page = document.startPage(pageInfo)

        var canvas = page.canvas
        val paint = Paint()

        val pageWidth = pageInfo.pageWidth.toFloat()
        val xStart = 40f
        var y = 30f

        // ==== Title ====
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        paint.textSize = 15f
        canvas.drawText("ACME TRUST", pageWidth / 2, y, paint)
        y += 20f

        // ==== Meta info ====
        paint.textSize = 11f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText("Name: $name", pageWidth / 2, y, paint)
        y += 16f
        canvas.drawText("From: $fromDate   To: $toDate", pageWidth / 2, y, paint)
        y += 25f

        // ==== User Report Title ====
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        paint.textSize = 13f
        canvas.drawText("User Report", xStart, y, paint)
        y += 20f

        // ==== Column Headers ====
        paint.textSize = 12f
        paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        canvas.drawText("S.No", xStart, y, paint)
        canvas.drawText("Name", xStart + 40f, y, paint)
        canvas.drawText("Loan", xStart + 300f, y, paint)
        canvas.drawText("RD", xStart + 400f, y, paint)
        y += 18f

        // ==== Table Rows ====
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        var totalLoan = 0
        var totalRD = 0

        for ((index, user) in userList.withIndex()) {
            // Once y reaches 780 the row goes on a new page: the first page holds 37 rows, as the
            // first row sits at y 129 (30+20+16+25+20+18) and each row adds 18. Every row counts in
            // the totals below, which follow the last row.
            if (y >= 780f) {
                document.finishPage(page)
                // document.pages lists finished pages, so after page 1 is finished its size is 1
                // and the new page gets number 2. Later pages have no title or column headers, and
                // their rows start at y 30, so each holds 42 rows: y 30 to 768 in steps of 18.
                page = document.startPage(PdfDocument.PageInfo.Builder(pageInfo.pageWidth, pageInfo.pageHeight, document.pages.size + 1).create())
                canvas = page.canvas
                y = 30f
            }

            canvas.drawText("${index + 1}", xStart, y, paint)
            canvas.drawText(user.name, xStart + 40f, y, paint)
            canvas.drawText(user.loan, xStart + 300f, y, paint)
            canvas.drawText(user.rd, xStart + 400f, y, paint)

            // Totals use toInt, so non-integer strings throw here, as they do in loadData.
            totalLoan += user.loan.toInt()
            totalRD += user.rd.toInt()
            y += 18f
        }

        // ==== Totals ====
        y += 20f
        paint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        canvas.drawText("Total Users: ${userList.size}", xStart, y, paint)
        canvas.drawText("Total Loan: $totalLoan", xStart + 200f, y, paint)
        canvas.drawText("Total RD: $totalRD", xStart + 400f, y, paint)

        document.finishPage(page)

        // ==== Save via MediaStore ====
        val filename = "UserReport_${System.currentTimeMillis()}.pdf"

        // These values are used only on API 29 and up; IS_PENDING 1 keeps the entry hidden from
        // other apps while it is being written.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // MediaStore.Downloads, VOLUME_EXTERNAL_PRIMARY, RELATIVE_PATH and IS_PENDING all need API
        // 29 or higher. Older versions write into the public Downloads folder, as the Excel export
        // does.
        val legacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        val resolver = context.contentResolver
        val fileUri = if (legacy) {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The file URI goes through the app's FileProvider with the authority
            // "<package>.provider", which lets the viewer below open it.
            FileProvider.getUriForFile(context, "${context.packageName}.provider", File(downloadsDir, filename))
        } else {
            resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
        }

        if (fileUri != null) {
            resolver.openOutputStream(fileUri)?.use { outputStream ->
                document.writeTo(outputStream)
            }

            // Clearing IS_PENDING after the write makes the finished file visible in Downloads.
            if (!legacy) {
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(fileUri, values, null, null)
            }

            // The document is closed only in this branch, after its bytes have been written.
            document.close()
            Toast.makeText(context, "PDF saved to Downloads", Toast.LENGTH_LONG).show()

            // Open
            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // Assigning flags replaces any others and grants read access to the viewer;
                // startActivity throws ActivityNotFoundException if no app handles PDFs.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            context.startActivity(openIntent)
        } else {
            Toast.makeText(context, "Failed to save PDF", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Lays out a sheet with two users per row: columns 0 to 3 hold even-indexed users and 5 to 8
     * the next one, with column 4 as a black separator. Row 0 is the title and row 1 the contact
     * line; row 2 stays empty; row 3 holds the date range and row 4 the employee name; row 5 holds
     * the headers and data starts on row 6. With 5 users, data fills rows 6 to 8, rows 9 and 10
     * stay empty, and the totals go on rows 11 and 12.
     */
    fun exportExcel(
        context: Context,
        userList: List<ReportModal>,
        name: String,
        fromDate: String,
        toDate: String
    ) {
        val workbook = XSSFWorkbook()
        val sheet = workbook.createSheet("Report")

        // ===== Styles =====
        val headerStyle = workbook.createCellStyle().apply {
            alignment = HorizontalAlignment.CENTER
            verticalAlignment = VerticalAlignment.CENTER
            fillForegroundColor = IndexedColors.GREY_25_PERCENT.index
            fillPattern = FillPatternType.SOLID_FOREGROUND
            setFont(workbook.createFont().apply {
                bold = true
                fontHeightInPoints = 11
            })
            setBorders(this)
        }

        val dataStyle = workbook.createCellStyle().apply {
            alignment = HorizontalAlignment.CENTER
            verticalAlignment = VerticalAlignment.CENTER
            setBorders(this)
        }

        // The separator style has a fill but no borders, so column 4 reads as a solid black bar.
        val separatorStyle = workbook.createCellStyle().apply {
            fillForegroundColor = IndexedColors.BLACK.index
            fillPattern = FillPatternType.SOLID_FOREGROUND
        }
        val footerStyle = workbook.createCellStyle().apply {
            alignment = HorizontalAlignment.CENTER  // Center style for cells
            verticalAlignment = VerticalAlignment.CENTER
            fillForegroundColor = IndexedColors.LIGHT_YELLOW.index
            fillPattern = FillPatternType.SOLID_FOREGROUND
            setFont(workbook.createFont().apply {
                bold = true
                fontHeightInPoints = 12
            })
            setBorders(this)
        }

        var rowIndex = 0

        // ===== Company Info =====
        sheet.addMergedRegion(CellRangeAddress(rowIndex, rowIndex, 0, 8))
        val titleRow = sheet.createRow(rowIndex)
        titleRow.heightInPoints = 30f
        val titleCell = titleRow.createCell(0)
        titleCell.setCellValue("ACME TRUST")
        val titleStyle = workbook.createCellStyle().apply {
            alignment = HorizontalAlignment.CENTER
            verticalAlignment = VerticalAlignment.CENTER
            setFont(workbook.createFont().apply {
                bold = true
                fontHeightInPoints = 14
            })
        }
        titleCell.cellStyle = titleStyle
        rowIndex++

        sheet.addMergedRegion(CellRangeAddress(rowIndex, rowIndex, 0, 8))
        val contactRow = sheet.createRow(rowIndex)
        contactRow.createCell(0).apply {
            setCellValue("Contact: 5550100100, 05550100200")
            val style = workbook.createCellStyle().apply {
                alignment = HorizontalAlignment.CENTER
                verticalAlignment = VerticalAlignment.CENTER
                setFont(workbook.createFont().apply { fontHeightInPoints = 12 })
            }
            cellStyle = style
        }
        rowIndex += 2

        // ===== Date range =====
        val infoRow = sheet.createRow(rowIndex)

// Combine From and To dates into one cell and apply merged region
        sheet.addMergedRegion(CellRangeAddress(rowIndex, rowIndex, 3, 6))  // Merging cells for date

// Create the cell with the date range and apply the centered style
        infoRow.createCell(3).apply {
            setCellValue("From: $fromDate - To: $toDate")
            val centerStyle = workbook.createCellStyle().apply {
                alignment = HorizontalAlignment.CENTER  // Align the text to the center
                verticalAlignment = VerticalAlignment.CENTER
                setFont(workbook.createFont().apply {
                    fontHeightInPoints = 12
                })
            }
            cellStyle = centerStyle
        }
        rowIndex++

        // ===== Employee =====
        val employeeRow = sheet.createRow(rowIndex)
        rowIndex++

        employeeRow.createCell(7).apply {
            setCellValue("Employee")
            cellStyle = headerStyle
        }
        employeeRow.createCell(8).apply {
            setCellValue(name)
            cellStyle = headerStyle
        }
        // ===== Table Headers =====
        val headers = listOf("SL", "NAME", "LOAN", "RD", "", "SL", "NAME", "LOAN", "RD")
        val headerRow = sheet.createRow(rowIndex++)
        headers.forEachIndexed { i, title ->
            headerRow.createCell(i).apply {
                setCellValue(title)
                // Index 4 of headers is the empty separator title and gets the black style.
                cellStyle = if (i == 4) separatorStyle else headerStyle
            }
        }

        // ===== Table Data =====
        var totalLoan = 0.0
        var totalRD = 0.0

        // i steps through even indexes; the left half shows user i with serial i+1, and the right
        // half shows user i+1 with serial i+2 when it exists. An odd count leaves the last row's
        // right half empty.
        for (i in 0 until userList.size step 2) {
            val row = sheet.createRow(rowIndex++)

            // Left side
            val user1 = userList[i]
            // Serials are written as numbers, but loan and RD go in as text cells exactly as
            // received; only the totals are numeric.
            row.createCell(0).apply { setCellValue((i + 1).toDouble()); cellStyle = dataStyle }
            row.createCell(1).apply { setCellValue(user1.name); cellStyle = dataStyle }
            row.createCell(2).apply { setCellValue(user1.loan); cellStyle = dataStyle }
            totalLoan += user1.loan.toDouble()
            row.createCell(3).apply { setCellValue(user1.rd); cellStyle = dataStyle }
            totalRD += user1.rd.toDouble()

            // Separator (BLACK BACKGROUND)
            row.createCell(4).apply {
                cellStyle = separatorStyle
            }

            // Right side
            if (i + 1 < userList.size) {
                val user2 = userList[i + 1]
                row.createCell(5).apply { setCellValue((i + 2).toDouble()); cellStyle = dataStyle }
                row.createCell(6).apply { setCellValue(user2.name); cellStyle = dataStyle }
                row.createCell(7).apply { setCellValue(user2.loan); cellStyle = dataStyle }
                totalLoan += user2.loan.toDouble()
                row.createCell(8).apply { setCellValue(user2.rd); cellStyle = dataStyle }
                totalRD += user2.rd.toDouble()
            }
        }

        // ===== Totals with Footer Style =====
        rowIndex += 2
        val totalRow1 = sheet.createRow(rowIndex++)
        totalRow1.createCell(2).apply { setCellValue("Total Loan"); cellStyle = footerStyle }
        totalRow1.createCell(3).apply { setCellValue(totalLoan); cellStyle = footerStyle }

        val totalRow2 = sheet.createRow(rowIndex++)
        totalRow2.createCell(2).apply { setCellValue("Total RD"); cellStyle = footerStyle }
        totalRow2.createCell(3).apply { setCellValue(totalRD); cellStyle = footerStyle }

        // ===== Column Widths =====
        for (i in 0..10) {
            when (i) {
                0, 5 -> sheet.setColumnWidth(i, 1280) // serial narrow
                4 -> sheet.setColumnWidth(i, 256)     // separator
                else -> sheet.setColumnWidth(i, 5120) // normal fixed width
            }
        }

        // ===== Save File =====
        val fileName = "AcmeReport_${System.currentTimeMillis()}.xlsx"
        // On API 29 and up the sheet goes through MediaStore, so no storage permission is needed;
        // older versions write straight into public Downloads, which relies on the permission
        // requested in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            // The entry is created in the external Files collection, with RELATIVE_PATH placing it
            // under Downloads.
            val uri = context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
            uri?.let {
                context.contentResolver.openOutputStream(it)?.use { outputStream ->
                    workbook.write(outputStream)
                }
                workbook.close()
                Toast.makeText(context, "Excel exported to Downloads", Toast.LENGTH_SHORT).show()
                openShareIntent(context, it)
            } ?: Toast.makeText(context, "Failed to export Excel", Toast.LENGTH_SHORT).show()
        } else {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadsDir, fileName)

            // FileOutputStream throws if Downloads can't be written, for example without the
            // permission, before anything is shown.
            FileOutputStream(file).use { outputStream ->
                workbook.write(outputStream)
            }
            workbook.close()

            Toast.makeText(context, "Excel exported to Downloads", Toast.LENGTH_SHORT).show()

            // The raw file path is wrapped in a FileProvider URI so that the receiving app gets
            // read access through the intent.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
            openShareIntent(context, uri)
        }
    }



    // ===== Helper =====
    fun setBorders(style: CellStyle) {
        style.borderTop = BorderStyle.THIN
        style.borderBottom = BorderStyle.THIN
        style.borderLeft = BorderStyle.THIN
        style.borderRight = BorderStyle.THIN
    }


    /**
     * The MIME type is fixed to xlsx, so this helper fits only the Excel export; the PDF export
     * opens its file with ACTION_VIEW instead.
     */
    private fun openShareIntent(context: Context, fileUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The intent's flag gives read access to the target picked from the chooser alone, for as
        // long as it uses the file.
        context.startActivity(Intent.createChooser(shareIntent, "Share Excel File"))
    }


}
