// Stand-in for Android Styled Dialogs (not served by Maven Central): only what this app calls.
package com.avast.android.dialogs.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * A dialog with a title, a message and a positive button that dismisses it.
 */
public class SimpleDialogFragment extends DialogFragment {

    static final String TAG = "simple_dialog";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE_BUTTON = "positive_button";

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleDialogBuilder(context, fragmentManager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence(ARG_TITLE))
                .setMessage(args.getCharSequence(ARG_MESSAGE));
        CharSequence positive = args.getCharSequence(ARG_POSITIVE_BUTTON);
        if (positive != null) {
            // The button only dismisses here, whereas the library's positive button also reports
            // the click to the positive-button listeners it finds on the target fragment or
            // activity.
            builder.setPositiveButton(positive, (dialog, which) -> dismiss());
        }
        return builder.create();
    }

    public static class SimpleDialogBuilder {

        private final FragmentManager fragmentManager;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveButtonText;

        // The context is not needed: the dialog takes its own from the fragment.
        SimpleDialogBuilder(Context context, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            this.positiveButtonText = text;
            return this;
        }

        /**
         * Shows the dialog and returns its fragment.
         */
        public DialogFragment show() {
            Bundle args = new Bundle();
            args.putCharSequence(ARG_TITLE, title);
            args.putCharSequence(ARG_MESSAGE, message);
            args.putCharSequence(ARG_POSITIVE_BUTTON, positiveButtonText);
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(args);
            fragment.show(fragmentManager, TAG);
            return fragment;
        }
    }
}
