/*
 * Drives one android.hardware.Camera's flash: open acquires it once, on and off set torch or off
 * mode, and close releases it and clears the field. Open must precede the others.
 */
package com.renvenia.clap_to_flash.flash_on_call;

import android.hardware.Camera;

public class Flash {
    Camera camera;

    public void open() {
        if (camera == null) {
            camera = Camera.open();
        }
    }

    public void on() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void off() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    void setFlashMode(String mode) {
        // Changes take effect only once written back.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    public void close() {
        camera.release();
        camera = null;
    }
}
