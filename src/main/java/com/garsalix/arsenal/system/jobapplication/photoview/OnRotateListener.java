/*
 * Declares one package-private callback taking a rotation value and an x/y focus point.
 */
package com.garsalix.arsenal.system.jobapplication.photoview;

interface OnRotateListener {
    void onRotate(float rotation, float focusX, float focusY);
}
