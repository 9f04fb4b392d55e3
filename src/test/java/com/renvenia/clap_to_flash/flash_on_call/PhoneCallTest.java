/*
 * Robolectric tests for call-driven flashing and for Flash. The first test sends phone-state
 * broadcasts during a ringing call, before and after storing "on" under the key Pref.get reads. It
 * then checks for torch mode and counts "run: " logs under tag "on". The second test drives Flash
 * directly.
 */
package com.renvenia.clap_to_flash.flash_on_call;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.hardware.Camera;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallTest {

    @Test
    public void blinksWhileRingingOnlyWhenOn() {
        var app = RuntimeEnvironment.getApplication();
        var phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        var intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        app.sendBroadcast(intent);
        // Idles four seconds so work from the first broadcast runs while the preference is still
        // unset.
        idleMainLooper(4, SECONDS);
        app.getSharedPreferences("flash_on_call", 0).edit().putString("flash", "on").commit();
        app.sendBroadcast(intent);
        app.sendBroadcast(intent);
        idleMainLooper(4, SECONDS);
        assertEquals("torch", Camera.open().getParameters().getFlashMode());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        idleMainLooper(4, SECONDS);
        assertEquals(5, ShadowLog.getLogsForTag("on").stream().filter(l -> l.msg.equals("run: ")).count());
    }

    @Test
    public void flashTurnsOffThenReleases() {
        var flash = new Flash();
        flash.open();
        // Kept locally because close() nulls the field, yet the assertions still need the camera.
        var camera = flash.camera;
        flash.off();
        assertEquals("off", camera.getParameters().getFlashMode());
        flash.close();
        assertTrue(shadowOf(camera).isReleased());
    }
}
