/*
 * A full-screen loader overlay that fills a circular indicator in steps of 10 once per second
 * while it is shown. Two seconds after showing, it marks itself running and tells the
 * StartListener that loading has begun. To finish, it jumps the fill to 100 and hides one second
 * later. All timing goes through one Handler, so showing or finishing first clears every pending
 * step, start notice and hide. Call setLoaderVisibility(VISIBLE) to start, then complete() or
 * setLoaderVisibility(GONE) to finish.
 */
package com.garraria.easytofind.Rtomodule;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.garraria.easytofind.R;

public class CustomLoaderScreen extends FrameLayout {

    public CircularFillableLoaders loader;
    public StartListener callback;
    /**
     * Set true only when the delayed start notice fires, and reset to false by both finish paths.
     */
    public boolean running = false;
    public Runnable startCallbackRunnable = () -> {
        running = true;
        if (callback != null) {
            callback.start();
        }
    };
    public Handler handler = new Handler();
    /**
     * Current fill level. After a finish resets it to 0, showing again steps it through 10, 20 and
     * so on up to 90, where stepping stops until a finish path sets the display to 100.
     */
    public int progress = 10;
    public Runnable progressChecker;
    public Runnable progressRunnable;

    public CustomLoaderScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        View layout = View.inflate(context, R.layout.view_custom_loader, this);
        loader = layout.findViewById(R.id.cfl_progress);
        // Advances the loader by 10 every second until it reaches 90
        progressRunnable = () -> {
            progress += 10;
            loader.setProgress(progress);
            progressChecker.run();
        };
        // The check runs after each step, so the loop ends on the step that lands exactly on 90
        // and nothing more is scheduled.
        progressChecker = () -> {
            if (progress != 90) {
                handler.postDelayed(progressRunnable, 1000);
            }
        };
    }

    public void setCallback(StartListener listener) {
        this.callback = listener;
    }

    public void setLoaderVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // Drops a hide still pending from the last hide or complete.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(startCallbackRunnable, 2000);
            // The first step runs at once rather than after a second.
            progressRunnable.run();
            super.setVisibility(visibility);
        } else if (visibility == View.GONE) {
            loader.setProgress(100);
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(startCallbackRunnable);
            handler.removeCallbacksAndMessages(null);
            progress = 0;
            running = false;

            // The hide is delayed so the full 100 fill stays visible for one second.
            handler.postDelayed(() -> super.setVisibility(visibility), 1000);
        }
    }

    public void complete() {
        handler.removeCallbacks(startCallbackRunnable);
        loader.setProgress(100);

        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(startCallbackRunnable);
        handler.removeCallbacksAndMessages(null);
        progress = 0;
        running = false;
        // hide() also sets the displayed fill back to 0, which the GONE branch of
        // setLoaderVisibility does not do.
        handler.postDelayed(this::hide, 1000);

    }

    public void hide() {
        super.setVisibility(View.GONE);
        loader.setProgress(0);
    }

    public interface StartListener {
        void start();
    }
}
