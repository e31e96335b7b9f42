/*
 * An activity with no behaviour of its own; the splash screen opens it.
 */
package com.symelia.ptvsports.ptvlive.activities;

import android.app.Activity;

public class HomeActivity extends Activity {
}
