package com.garsalix.arsenal.system.interfaces;

/**
 * Two-button dialog callback: onSure for the confirm button, onFail for the cancel button.
 */
public interface DialogListener {

    void onSure();

    void onFail();
}
