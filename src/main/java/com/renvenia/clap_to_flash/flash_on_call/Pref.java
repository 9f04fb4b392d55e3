/*
 * Reads the stored "flash" setting from private "flash_on_call" preferences, defaulting to "off"
 * when unset.
 */
package com.renvenia.clap_to_flash.flash_on_call;

import android.content.Context;

public class Pref {
    public static String get(Context context) {
        return context.getSharedPreferences("flash_on_call", Context.MODE_PRIVATE).getString("flash", "off");
    }
}
