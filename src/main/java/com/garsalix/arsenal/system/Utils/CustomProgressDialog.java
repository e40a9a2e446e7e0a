/*
 * Extends Dialog without adding behaviour, only forwarding the context.
 */
package com.garsalix.arsenal.system.Utils;

import android.app.Dialog;
import android.content.Context;

public class CustomProgressDialog extends Dialog {

    /**
     * Being protected, only this package or subclasses can construct it.
     */
    protected CustomProgressDialog(Context context) {
        super(context);
    }

}
