// Stand-in for the AnyThink SDK's AlertDialogListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.widget.dialog;

public class AlertDialogListener {
    public void onCancel() { }
    public void onConfirm() { }
}
