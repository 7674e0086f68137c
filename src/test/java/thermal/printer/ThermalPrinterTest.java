/*
 * Drives the ThermalPrinter singleton: content is added as text, bitmaps or blank feed, finish
 * saves the buffered rows to files, and print starts a service whose intent lists those files. A
 * row is 48 bytes, one bit per dot across 384 dots, so file sizes are checked as row counts times
 * 48, and dot reads single dots back. Because every test shares the one instance, a step before
 * each test restores its folder, discards leftover content and turns paper cutting off.
 */
package thermal.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThermalPrinterTest {
    /**
     * 48 bytes of 8 dots each make a 384-dot row.
     */
    private static final int ROW = 48;
    /**
     * getInstance hands every test the same printer, so state can carry over between tests.
     */
    private final ThermalPrinter printer = ThermalPrinter.getInstance();

    /** The printer fixed its folder at class load under the first test's external storage, which Robolectric
     * may have removed since (a device keeps it): put the folder back. */
    @Before
    public void keepPrinterFolder() throws Exception {
        Field cacheDir = ThermalPrinter.class.getDeclaredField("cacheDir");
        cacheDir.setAccessible(true);
        // The folder path sits in a private static field, so it is read by reflection.
        new File((String) cacheDir.get(null)).mkdirs();
        printer.discard().setCutPaper(false);
    }

    /** Prints and returns the print job's intent. */
    private Intent print() {
        printer.print(RuntimeEnvironment.getApplication());
        // Printing starts a service, not an activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Finishes, prints and returns the sizes of the files sent, in bytes. */
    private List<byte[]> printedFiles() throws Exception {
        printer.finish();
        List<byte[]> files = new ArrayList<>();
        for (String path : print().getStringArrayListExtra("filesList")) {
            files.add(Files.readAllBytes(new File(path).toPath()));
        }
        return files;
    }

    private static boolean dot(byte[] file, int row, int x) {
        // row times 48 plus x / 8 picks the byte and 0x80 shifted by x % 8 picks the bit from the
        // top; for example x = 142 gives byte 17 of the row and mask 0x02.
        return (file[row * ROW + x / 8] & (0x80 >> (x % 8))) != 0;
    }

    private static Bitmap black(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel is black, so each one becomes a dot.
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    @Test
    public void eachTextLineBecomesWholeRowsOfItsSizePlusEight() throws Exception {
        // Three lines: "AB", a blank one, "CD".
        printer.addText("AB\n\nCD", 24, Alignment.ALIGN_LEFT);
        List<byte[]> files = printedFiles();
        assertEquals(1, files.size());
        // Three lines of 24 + 8 = 32 rows are 96 rows, or 4608 bytes; the blank line takes as many
        // rows as a line of text.
        assertEquals(3 * (24 + 8) * ROW, files.get(0).length);
    }

    @Test
    public void bitmapsAreAlignedInTheRowAndAtMost384Wide() throws Exception {
        printer.addAlignedBitmap(black(100, 1), Alignment.ALIGN_LEFT)
                .addAlignedBitmap(black(100, 1), Alignment.ALIGN_CENTER)
                .addAlignedBitmap(black(100, 1), Alignment.ALIGN_RIGHT);
        byte[] page = printedFiles().get(0);
        assertEquals(3 * ROW, page.length);
        // Left starts at 0, right at 384 − 100 = 284 and center at half of that, 142.
        int[] firstDot = {0, 142, 284};
        for (int row = 0; row < 3; row++) {
            for (int x = 0; x < 384; x++) {
                boolean inside = x >= firstDot[row] && x < firstDot[row] + 100;
                assertEquals("row " + row + " dot " + x, inside, dot(page, row, x));
            }
        }
        // 385 dots is one more than a row holds.
        assertThrows(IllegalArgumentException.class, () -> printer.addAlignedBitmap(black(385, 1), Alignment.ALIGN_LEFT));
    }

    @Test
    public void finishSavesTheLeftoverRowsAndPrintNeedsASavedFile() throws Exception {
        printer.finish();
        // finish with nothing buffered saves no file, so print is refused.
        assertThrows(IllegalArgumentException.class, () -> printer.print(RuntimeEnvironment.getApplication()));

        // Two blank rows make one file of 2 × 48 = 96 bytes.
        printer.feed(2).finish();
        printer.setCutPaper(true);
        Intent job = print();
        assertEquals("com.chinazdv.printplugin", job.getComponent().getPackageName());
        // This mode value is expected with paper cutting switched on before print.
        assertEquals(0x31, job.getIntExtra("mode", -1));
        assertEquals(1, job.getStringArrayListExtra("filesList").size());
        assertEquals(2 * ROW, new File(job.getStringArrayListExtra("filesList").get(0)).length());
    }

    @Test
    public void moreThan1014BufferedRowsAreSavedAsAFile() throws Exception {
        // A bitmap one dot wide and 1020 rows tall.
        printer.addBitmap(black(1, 1020));
        List<byte[]> files = printedFiles();
        assertEquals(2, files.size());
        // A file is cut at 1015 rows, leaving 1020 − 1015 = 5 rows for the second file.
        assertEquals(1015 * ROW, files.get(0).length);
        assertEquals(5 * ROW, files.get(1).length);
        // The rows stay whole across the files: the last one starts with its dot.
        assertTrue(dot(files.get(1), 4, 0));
        assertFalse(dot(files.get(1), 4, 1));

        // Blank rows are kept whole across the files too.
        printer.discard().feed(1020);
        files = printedFiles();
        assertEquals(1015 * ROW, files.get(0).length);
        assertEquals(5 * ROW, files.get(1).length);
    }
}
