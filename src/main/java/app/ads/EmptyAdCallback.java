/*
 * The listener holds no state, so the single shared INSTANCE serves every caller.
 */
package app.ads;

import e.g.b.a.a.OnInitializationCompleteListener;

/**
 * Initialisation listener that needs to do nothing when the ads SDK is ready.
 */
public class EmptyAdCallback implements OnInitializationCompleteListener {
    public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

    @Override
    public void onInitializationComplete() {
    }
}
