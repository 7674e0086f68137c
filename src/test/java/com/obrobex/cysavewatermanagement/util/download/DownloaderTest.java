/*
 * Feeds ApkDownloader and DocxDownloader Retrofit responses built from in-memory okio buffers
 * whose declared length may be right, too large or unknown (-1), and records every listener
 * callback in order. The expected sequences fix the rules: start comes first, percents are
 * integers that never fall, 100 comes once and only just before complete, a body that ends short
 * never completes, and a connection dropped mid-read gives fail and leaves no file. The shared
 * helper runs the unknown-length and dropped cases against either downloader.
 */
package com.obrobex.cysavewatermanagement.util.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    /** Records the callbacks in order: "start", the percents, "complete:" with the path, and "fail". */
    private static class Recorder implements DownloadListener {
        /**
         * Each callback adds one string, so a test can compare the whole sequence or find complete
         * by index.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onProgress(int progress) {
            calls.add(String.valueOf(progress));
        }

        @Override
        public void onComplete(String path) {
            calls.add("complete:" + path);
        }

        @Override
        public void onFail() {
            calls.add("fail");
        }
    }

    /** A body of those bytes whose declared length may differ, as a cut-off transfer's does. */
    private static Response<ResponseBody> body(byte[] bytes, long declaredLength) {
        return body(new Buffer().write(bytes), declaredLength);
    }

    /** A body that sends those bytes, then the connection drops. */
    private static Response<ResponseBody> dropped(byte[] bytes, long declaredLength) {
        Buffer sent = new Buffer().write(bytes);
        // The wrapped source reads from the buffer until it is empty, then throws instead of
        // signalling the end, as a reset connection would.
        return body(Okio.buffer(new ForwardingSource(sent) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (sent.exhausted()) {
                    throw new IOException("connection reset");
                }
                return super.read(sink, byteCount);
            }
        }), declaredLength);
    }

    private static Response<ResponseBody> body(BufferedSource source, long declaredLength) {
        // The declared length is returned as given, whatever the source actually holds, and the
        // content type is left null.
        return Response.success(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return declaredLength;
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        });
    }

    @Test
    public void apkProgressClimbsToOneHundredOnceThenCompletesWithTheSavedFile() throws Exception {
        // Past 21 MB the byte count times 100 no longer fits an int.
        byte[] apk = new byte[22 * 1024 * 1024];
        // A seeded random fill gives the same bytes each run and shows up any byte lost or
        // reordered in the saved copy.
        new Random(1).nextBytes(apk);
        Recorder recorder = new Recorder();
        new ApkDownloader.ApkDownloaderBuilder().setFileName("/WaterManagement/App/Android/WaterManagement.apk").build()
                .download(body(apk, apk.length), recorder);

        List<String> calls = recorder.calls;
        assertEquals("start", calls.get(0));
        int last = 0;
        // Everything between start and the last two calls must be a percent at least as big as the
        // one before and below 100.
        for (String call : calls.subList(1, calls.size() - 2)) {
            int percent = Integer.parseInt(call);
            assertTrue(call + " after " + last, percent >= last && percent < 100);
            last = percent;
        }
        // 100 comes only once, as the last progress call before complete.
        assertEquals("100", calls.get(calls.size() - 2));
        String path = calls.get(calls.size() - 1).substring("complete:".length());
        // The expected saved path drops the Android folder of the given name.
        assertTrue(path, path.endsWith("/WaterManagement/App/WaterManagement.apk"));
        assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void docxKeepsTheNameAfterTheLastSlashAndACutOffTransferNeverCompletes() throws Exception {
        byte[] docx = "PK notice".getBytes();
        Recorder whole = new Recorder();
        new DocxDownloader.DocxDownloaderBuilder().setFileName("/docs/2024/notice.docx").build()
                .download(body(docx, docx.length), whole);
        // A nine-byte body gives start, one progress call and then complete, so index 2 holds the
        // completion.
        String path = whole.calls.get(2).substring("complete:".length());
        assertEquals("notice.docx", new File(path).getName());
        // Folders in the given name are not used; the file lands in a fixed folder under its own
        // name.
        assertEquals("示例文档", new File(path).getParentFile().getName());
        assertArrayEquals(docx, Files.readAllBytes(new File(path).toPath()));

        Recorder cutOff = new Recorder();
        new DocxDownloader.DocxDownloaderBuilder().setFileName("/docs/notice.docx").build()
                .download(body(docx, docx.length * 2), cutOff);
        assertEquals(List.of("start", "50"), cutOff.calls);
    }

    /** A body of unknown length completes when it ends; one that drops fails and leaves no file. */
    private static void unknownLengthCompletesAndADropFails(BiConsumer<Response<ResponseBody>, DownloadListener> download) {
        byte[] bytes = new byte[3000];
        Recorder unknown = new Recorder();
        download.accept(body(bytes, -1), unknown);
        // With no known length the percent stays 0 on every progress call.
        assertEquals(List.of("start", "0", "0", "0"), unknown.calls.subList(0, 4));
        String complete = unknown.calls.get(4);
        assertTrue(complete, complete.startsWith("complete:"));
        File file = new File(complete.substring("complete:".length()));
        // The whole 3000 bytes are saved even though no length was declared.
        assertEquals(3000, file.length());

        Recorder drop = new Recorder();
        download.accept(dropped(bytes, 6000), drop);
        // The last percent, 50, is the 3000 bytes sent of the 6000 declared; the next read throws
        // and gives fail.
        assertEquals(List.of("start", "17", "34", "50", "fail"), drop.calls);
        // The dropped run uses the same file name, and afterwards nothing remains at that path.
        assertFalse(file.exists());
    }

    @Test
    public void apkOfUnknownLengthCompletesAndADroppedOneFails() {
        unknownLengthCompletesAndADropFails((response, listener) -> new ApkDownloader.ApkDownloaderBuilder()
                .setFileName("/WaterManagement/App/Android/WaterManagement.apk").build().download(response, listener));
    }

    @Test
    public void docxOfUnknownLengthCompletesAndADroppedOneFails() {
        unknownLengthCompletesAndADropFails((response, listener) -> new DocxDownloader.DocxDownloaderBuilder()
                .setFileName("/docs/report.docx").build().download(response, listener));
    }
}
