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
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    public void off() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void close() {
        camera.release();
        camera = null;
    }
}
