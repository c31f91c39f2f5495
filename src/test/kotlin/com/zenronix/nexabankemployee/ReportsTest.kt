package com.zenronix.nexabankemployee

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenronix.nexabankemployee.modals.ReportModal
import java.time.LocalDate
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private val from = LocalDate.now().minusDays(30)

    /** Opens the reports from the dashboard, then shows the last 30 days through the date picker. */
    private fun reports(): ReportsActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the employee's name") { app.getSharedPreferences("Bank", Context.MODE_PRIVATE).contains("name") }
        main.findViewById<View>(R.id.report).performClick()
        val reports = Robolectric.buildActivity(ReportsActivity::class.java, nextStarted()).setup().get()
        waitFor("today's report") { reports.binding.loader.visibility == View.GONE }
        reports.show(from, LocalDate.now())
        return reports
    }

    /** Picks the two days through the date pickers and presses Apply. */
    private fun ReportsActivity.show(first: LocalDate, last: LocalDate) {
        for ((button, day) in listOf(binding.fromDateButton to first, binding.toDateButton to last)) {
            button.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        binding.apply.performClick()
        waitFor("the report") { binding.loader.visibility == View.GONE }
    }

    private fun expected() = stubRows("get_reports.php", "employee_id" to "7", "from_date" to from.toString(), "to_date" to LocalDate.now().toString())

    /** Exports through the button's format dialog and returns the file's address and what was started. */
    private fun ReportsActivity.export(format: Int): Pair<Uri, Intent> {
        binding.fabExport.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, format, 0)
        val started = nextStarted()!!
        val uri = started.data ?: started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        return uri to started
    }

    @Test
    fun theReportShowsWhatTheEmployeeCollectedInTheChosenRange() {
        val reports = reports()
        assertEquals(from.toString(), reports.binding.fromDateButton.text.toString())
        assertEquals("Asha Rao", reports.binding.name.text.toString())
        assertEquals(expected().map { "${it.getString("name")} ${it.getString("loan")} ${it.getString("rd")}" },
            reports.binding.loanRV.rows(R.id.name, R.id.loanAmount, R.id.rdAmount))
    }

    @Test
    fun totalsAddUpTheRowsAndCountThemAndAnEmptyRangeShowsZero() {
        val reports = reports()
        val rows = expected()
        assertEquals("Rs. ${rows.sumOf { it.getString("loan").toInt() }}", reports.binding.totalLoan.text.toString())
        assertEquals("Rs. ${rows.sumOf { it.getString("rd").toInt() }}", reports.binding.totalRd.text.toString())
        assertEquals("Total : (${rows.size})", reports.binding.total.text.toString())

        reports.show(LocalDate.of(2000, 1, 1), LocalDate.of(2000, 1, 31))
        assertEquals(0, reports.binding.loanRV.adapter!!.itemCount)
        assertEquals(listOf("Rs. 0", "Rs. 0", "Total : (0)"),
            listOf(reports.binding.totalLoan, reports.binding.totalRd, reports.binding.total).map { it.text.toString() })
    }

    @Test
    fun excelExportPutsTwoCustomersToARowAndSharesTheFile() {
        val reports = reports()
        val (file, started) = reports.export(0)
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val sheet = XSSFWorkbook(reports.contentResolver.openInputStream(file)).getSheetAt(0)
        val rows = expected()
        assertEquals(3, rows.size)
        assertEquals("ACME TRUST", sheet.getRow(0).getCell(0).stringCellValue)
        assertEquals("Asha Rao", sheet.getRow(4).getCell(8).stringCellValue)
        assertEquals(listOf(rows[0].getString("name"), rows[1].getString("name")),
            listOf(sheet.getRow(6).getCell(1).stringCellValue, sheet.getRow(6).getCell(6).stringCellValue))
        assertEquals(rows[2].getString("name"), sheet.getRow(7).getCell(1).stringCellValue)
        assertNull(sheet.getRow(7).getCell(6))
        assertEquals(rows.sumOf { it.getString("loan").toDouble() }, sheet.getRow(10).getCell(3).numericCellValue, 0.0)
    }

    /** With native graphics, as the start runs the app, so that the page's canvas really draws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pdfExportSavesAPdfAndOpensIt() {
        val reports = reports()
        val (file, started) = reports.export(1)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/pdf", started.type)
        val pdf = reports.contentResolver.openInputStream(file)!!.readBytes().toString(Charsets.US_ASCII)
        assertEquals("%PDF-", pdf.take(5))
        assertEquals("/MediaBox [0 0 595 842]", Regex("/MediaBox \\[[^]]*]").find(pdf)!!.value)

        reports.generatePdf(reports, List(40) { ReportModal("1", "Customer $it", "2") }, "Asha Rao", "2026-01-01", "2026-01-31")
        val long = reports.contentResolver.openInputStream(nextStarted()!!.data!!)!!.readBytes().toString(Charsets.US_ASCII)
        assertEquals("/Count 2", Regex("/Count \\d+").find(long)!!.value)
    }
}
