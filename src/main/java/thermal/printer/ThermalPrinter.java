/*
 * Renders text and bitmaps into 384-dot-wide rows of a static one-bit-per-dot buffer, where a set
 * bit is a black dot, then hands the saved rows to an external print service. Text is wrapped
 * using Paint measurements, drawn onto a bitmap and converted row by row like any other bitmap;
 * feed adds blank rows. Before each row, flushIfFull writes the buffer to a new cache file once it
 * holds more than 1014 rows, and finish writes out the rest. Those file paths collect in a static
 * list that print sends in an Intent, so calls go add, finish, then print; discard drops both the
 * buffer and the list.
 */
package thermal.printer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ThermalPrinter {

    private static final String TAG = "ThermalPrinter";
    private static ThermalPrinter INSTANCE = new ThermalPrinter();
    private static final String cacheDir;
    /**
     * The buffer and the pending list are static, so every holder of the instance shares them.
     */
    private static BitBuffer pageBuffer;
    private static ArrayList<String> pendingFiles;
    private boolean cutPaper;
    /**
     * Becomes the upper nibble of the mode sent by print.
     */
    private int density = 3;

    private ThermalPrinter() {
    }

    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return;
        }
        // The entry is renamed to a timestamped name first, which frees the original path at once.
        // If the rename fails, nothing is deleted.
        File toDelete = new File(fileOrDirectory.getAbsolutePath() + "." + System.currentTimeMillis());
        if (fileOrDirectory.renameTo(toDelete)){
            if (toDelete.isDirectory()) {
                File[] files = toDelete.listFiles();
                if (files != null){
                    for (File child : files)
                        if (child.isDirectory())
                            deleteRecursive(child);
                        else
                            child.delete();
                }
                toDelete.delete();
            } else toDelete.delete();
        }
    }

    private ThermalPrinter drawText(String str, int fontSize, Alignment align) {
        if (str == null)
            throw new IllegalArgumentException("str cannot be null or empty");
        if (fontSize <= 0)
            throw new IllegalArgumentException("font size can't little than 1");
        if (str.length() == 0) {
            // An empty string feeds fontSize blank rows and then still renders an empty one-line
            // bitmap below them.
            feed(fontSize);
        }
        int length = str.length();
        Paint paint = new Paint();
        // 初始估算每行字符数
        int width = 384 / fontSize - 1;
        List<Integer> lines = new ArrayList<>(10);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(fontSize);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this is the distance from the top of the line to the baseline,
        // including leading.
        float offsetX = fm.leading - fm.ascent;
        int index = 0;
        int line = 0;
        // 换算每行可容纳的最大字符数
        while (true) {
            // Starts from the width guess; the inner loop then grows the line while its measured
            // width plus a fontSize margin stays under 384 dots.
            int next = Math.min(index + width, length);
            // 按字宽一个个加进来直到达到行尺寸换行
            while (next < length && paint.measureText(str, index, next) + fontSize < 384) {
                ++next;
            }
            if (next >= length) {
                lines.add(next);
                break;
            }
            // Stored values are exclusive end indices; while drawing, each line begins at the
            // previous stored end.
            lines.add(next - 1);
            index = next;
            ++line;
        }

        // Each line gets fontSize + 8 pixel rows, so 3 lines at size 24 make a bitmap 96 pixels
        // tall.
        Bitmap bitmap = Bitmap.createBitmap(384, (line + 1) * (fontSize + 8), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int lastPos = 0, pos = 0;
        int newLine = 0;

        for (int i = 0; i < lines.size(); ++i) {
            lastPos = pos;
            pos = lines.get(i);
            int lineWidth = 0;
            // 如果是最后一行则根据对齐取偏移量，否则都为最左侧
            if (i == lines.size() - 1) {
                switch (align) {
                    case ALIGN_RIGHT:
                        lineWidth = (int) paint.measureText(str, lastPos, pos);
                        lineWidth = 384 - lineWidth;
                        break;
                    case ALIGN_LEFT:
                        lineWidth = 0;
                        break;
                    case ALIGN_CENTER:
                        lineWidth = (int) paint.measureText(str, lastPos, pos);
                        lineWidth = 384 - lineWidth;
                        lineWidth = lineWidth >> 1;
                        break;
                }
            }
            // 绘制文字
            canvas.drawText(str, lastPos, pos, lineWidth, 4 + offsetX + (newLine++) * (fontSize + 8), paint);
        }
        addBitmap(bitmap);
        bitmap.recycle();
        return this;
    }

    private void flushIfFull() {
        // Counts rows, and the check runs before each row is added, so one saved file holds at
        // most 1015 rows.
        if (getPageCount() > 1014) {
            Log.i(TAG, "save file.");
            savePdf();
            clearBuffer();
        }
    }

    public static void clearCache() {
        deleteRecursive(new File(cacheDir));
    }

    static {
        cacheDir = Environment.getExternalStorageDirectory().getPath() + "/.printer_cached/";
        pageBuffer = BitBuffer.allocate(1028196);
        pendingFiles = new ArrayList<>();
        // Runs at class load, so files left from earlier runs are removed before any new output is
        // written.
        clearCache();
    }

    public static synchronized ThermalPrinter getInstance() {
        return INSTANCE;
    }

    private int getPageCount() {
        // Rounds up to whole rows: 385 bits gives 2.
        return (pageBuffer.getLength() + 384 - 1) / 384;
    }

    private void clearBuffer() {
        pageBuffer.clear();
    }

    private void savePdf() {
        File file = new File(cacheDir);
        if (!file.exists())
            file.mkdir();
        String filePath = cacheDir + UUID.randomUUID().toString() + ".pdf";
        try {
            file = new File(filePath);
            Log.i(TAG, filePath);
            boolean ok = file.createNewFile();
            if (!ok) {
                throw new RuntimeException("create print file failed.");
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Each row is 48 bytes, so whole rows convert exactly; for example, 2 rows are 768
                // bits, or 96 bytes. The file holds these raw packed rows.
                fos.write(pageBuffer.getData(), 0, pageBuffer.getLength() >>> 3);
            }
            pendingFiles.add(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ThermalPrinter discard() {
        clearBuffer();
        // Only the list is cleared; files already written stay in the cache directory until
        // clearCache runs.
        ThermalPrinter.pendingFiles.clear();
        return this;
    }

    public ThermalPrinter addAlignedBitmap(Bitmap bitmap, Alignment alignment) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap can not be null.");
        }
        int bitmapWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        if (bitmapWidth > 384) {
            throw new IllegalArgumentException("bitmap max width is 384");
        }
        int offset;
        switch (alignment) {
            case ALIGN_RIGHT:
                offset = 384 - bitmapWidth;
                break;
            case ALIGN_CENTER:
                // A 200-pixel-wide bitmap centered gives an offset of 92, so each row is 92 blank
                // dots, then the 200 pixels, then 92 padding dots.
                offset = (384 - bitmapWidth) >> 1;
                break;
            default:
                offset = 0;
        }
        for (int i = 0; i < imageHeight; ++i) {
            flushIfFull();
            for (int j = 0; j < offset; ++j) {
                pageBuffer.append(false);
            }
            for (int j = offset; j < 384; ++j) {
                int index = j - offset;
                if (index >= bitmapWidth) {
                    pageBuffer.append(false);
                } else {
                    // Only pixels exactly equal to opaque black become dots; any other color
                    // prints blank.
                    if (bitmap.getPixel(index, i) == Color.BLACK) {
                        pageBuffer.append(true);
                    } else {
                        pageBuffer.append(false);
                    }
                }
            }
        }
        return this;
    }

    public ThermalPrinter addBitmap(Bitmap bitmap) {
        addAlignedBitmap(bitmap, Alignment.ALIGN_LEFT);
        return this;
    }

    public ThermalPrinter feed() {
        // 输出一行空白像素（384 个点）
        // The check runs once, before any of the row's bits are appended.
        flushIfFull();
        for (int i = 0; i < 384; ++i) {
            pageBuffer.append(false);
        }
        return this;
    }

    public ThermalPrinter feed(int line) {
        // 换一行必然新增加空行
        for (int i = 0; i < line; ++i) {
            feed();
        }
        return this;
    }

    public ThermalPrinter addText(String text, int fontSize, Alignment align) {
        if (text == null || TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("str cannot be null or empty");
        }
        // Adding a space before each newline keeps blank lines: "a\n\nb" becomes the slices "a ",
        // " " and "b", and each slice is drawn as its own block.
        String[] textArray = text.replace("\n", " \n").split("\n");
        for (String slice : textArray) {
            drawText(slice, fontSize, align);
        }
        return this;
    }

    public ThermalPrinter finish() {
        // Saves only when rows exist; earlier files in pendingFiles are kept for print.
        if (getPageCount() != 0) {
            savePdf();
        }
        clearBuffer();
        return this;
    }

    public ThermalPrinter setCutPaper(boolean cutPaper) {
        this.cutPaper = cutPaper;
        return this;
    }

    @SuppressLint("WrongConstant")
    public synchronized void print(Context context) {
        if (pendingFiles.size() == 0) {
            throw new IllegalArgumentException("print files is empty, do you invoke build() before.");
        }
        int isCutPaper = cutPaper ? 0x01 : 0x00;
        // Density 3 with cutting enabled gives (3 << 4) + 1 = 49.
        int mode = (density << 4) + isCutPaper;
        Intent intent = new Intent();
        intent.setClassName("com.chinazdv.printplugin", "com.chinazdv.printplugin.plugin.ZDVPrintService");
        intent.putStringArrayListExtra("filesList", pendingFiles);
        intent.putExtra("mode", mode);
        context.startService(intent);
    }

}
