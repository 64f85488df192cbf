// Replacement for the dialog library org.ankit.perfectdialog, which no registry serves: build()
// shows a two-button dialog with the header, the message and the button texts given, and each
// button runs its listener.
package org.ankit.perfectdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class EasyCustomDialog {
    public static class Builder {
        private final Context context;
        private final String message;
        private String header, positiveText = "OK", negativeText = "Cancel";
        private EasyCustomDialogListener confirm, cancel;

        public Builder(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        public Builder setHeader(String header) {
            this.header = header;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negativeText = text;
            return this;
        }

        public Builder onConfirm(EasyCustomDialogListener listener) {
            confirm = listener;
            return this;
        }

        public Builder onCancel(EasyCustomDialogListener listener) {
            cancel = listener;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context).setTitle(header).setMessage(message)
                    .setPositiveButton(positiveText, run(confirm))
                    .setNegativeButton(negativeText, run(cancel))
                    .show();
        }

        private static DialogInterface.OnClickListener run(final EasyCustomDialogListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.execute();
                }
            };
        }
    }
}
