package com.evnoto.wallpaper.oceanpicture;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Countdown before an interstitial. Interstitials starts it for result with "alito" (seconds) and
 * "realtor" (the text). When the seconds run out it finishes with RESULT_OK, so that
 * Interstitials.onActivityResult shows the ad; leaving before then leaves RESULT_CANCELED and no ad.
 */
public class groups extends Activity implements Runnable {
    TextView board;
    String text;
    long secondsLeft;
    Handler clock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secondsLeft = getIntent().getLongExtra("alito", 0);
        text = getIntent().getStringExtra("realtor");
        board = new TextView(this);
        setContentView(board);
        clock = new Handler(Looper.getMainLooper());
        run();
    }

    // Shows the seconds left, once a second, then returns RESULT_OK.
    @Override
    public void run() {
        if (secondsLeft <= 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        board.setText(text + " " + secondsLeft);
        secondsLeft--;
        clock.postDelayed(this, 1000);
    }

    @Override
    protected void onDestroy() {
        clock.removeCallbacks(this);
        super.onDestroy();
    }
}
