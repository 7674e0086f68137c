// Stand-in for PhotoPicker (not served by Maven Central): only what this app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A plain list of the image files under Pictures and DCIM. Each tap picks one; once the photo
 * count is reached the paths are returned with RESULT_OK. Back returns RESULT_CANCELED.
 */
public class PhotoPickerActivity extends Activity {

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp"};

    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1));

        // Only image files under Pictures and DCIM, chosen by file extension, are listed in this
        // stub, whereas the PhotoPicker library reads its images from the MediaStore.
        List<String> images = new ArrayList<>();
        // Scanned on the main thread: only names are read, no image is decoded.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        Collections.sort(images);

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, images));
        listView.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));

        TextView emptyView = new TextView(this);
        emptyView.setText("No pictures found");
        emptyView.setGravity(Gravity.CENTER);

        FrameLayout root = new FrameLayout(this);
        root.addView(listView);
        root.addView(emptyView);
        listView.setEmptyView(emptyView);
        setContentView(root);
        updateTitle();
    }

    /**
     * A tap only adds a path and never unselects it, and the picker returns only once maxCount
     * paths are chosen; the library lets the user toggle photos and finish early with fewer.
     */
    private void pick(String path) {
        if (!selected.contains(path)) {
            selected.add(path);
        }
        if (selected.size() >= maxCount) {
            Intent data = new Intent();
            data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected);
            setResult(RESULT_OK, data);
            finish();
        } else {
            updateTitle();
        }
    }

    private void updateTitle() {
        setTitle(String.format(Locale.ROOT, "%d/%d", selected.size(), maxCount));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private static void collectImages(File dir, List<String> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectImages(child, out);
            } else if (isImage(child.getName())) {
                out.add(child.getAbsolutePath());
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
