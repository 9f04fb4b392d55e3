package com.renvenia.clap_to_flash.flash_on_call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneCall extends BroadcastReceiver {
     Context contex;
     Runnable blinkTask;
     private Flash flash= new Flash();
     Handler handler;
     static TeleListener listener;


    @Override
    public void onReceive(Context context, Intent intent) {
        contex = context;
        // The Handler binds to the thread running onReceive, so every blink runs there.
        handler = new Handler();
       if (Pref.get(context).equals("on")) {
           Log.e("on", "onReceive/on ");
           TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
           // The TeleListener is registered once.
           if (listener == null) telephonyManager.listen(listener = new TeleListener(), PhoneStateListener.LISTEN_CALL_STATE);
       }else {
           Log.e("on", "Off ");
       }
    }

    public void startBlinking() {

        // Each run turns the flash on for 400 ms, then reposts itself, giving one blink
        // every 800 ms until the task is removed.
        blinkTask = new Runnable() {
            @Override
            public void run() {
                // Turn on the flashlight
                flash.on();

                // Turn off the flashlight
                handler.postDelayed(flash::off, 400);
                Log.e("on", "run: " );
                // Schedule the next blink
                handler.postDelayed(this, 800);
            }
        };

        // Start the first blink
        handler.postDelayed(blinkTask, 800);
    }

    class TeleListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // open() runs on every call-state change, but close() only on idle.
            flash.open();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // Stop blinking here
                    handler.removeCallbacksAndMessages(null);
                    flash.close();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e("CALL_STATE_OFFHOOK", "CALL_STATE_OFFHOOK");

                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // Start blinking here
                    startBlinking();
                    break;
                default:
                    break;
            }
        }
    }
}
