// Replacement for the dialog library org.ankit.perfectdialog, which no registry serves: what a
// dialog button runs.
package org.ankit.perfectdialog;

public interface EasyCustomDialogListener {
    void execute();
}
