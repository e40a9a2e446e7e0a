package com.garsalix.arsenal.system.Utils.interfacepack;

/**
 * One-button dialog callback, called when the button is tapped.
 */
public interface DialogSingleListener {

    void onSure();
}
