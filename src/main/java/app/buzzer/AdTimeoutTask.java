/*
 * Runnable that closes the held AdActivity's ad when run. The action given at construction decides
 * whether closing depends on the activity's ready flag.
 */
package app.buzzer;

import org.solrono.triviakitv.AdActivity;

public final class AdTimeoutTask implements Runnable {
    public final int action;
    public final AdActivity activity;
    public AdTimeoutTask(AdActivity activity, int action) {
        this.action = action; this.activity = activity;
    }

    @Override
    public final void run() {
        AdActivity a = this.activity;
        switch (this.action) {
            // Close only if the ad never started
            case 0 -> { if (!a.adStarted) a.closeAd(); }
            // Any action other than 0 closes unconditionally, even if the ad is already playing.
            default -> {
                a.closeAd();
            }
        }
    }
}
