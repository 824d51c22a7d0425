package c.z.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Hands the result to the worker unless its constraints are flagged as unmet.
 */
public class a implements Runnable {
    public final ConstraintTrackingWorker d;
    public final e.g.c.a.a.a c;

    public a(ConstraintTrackingWorker worker,
             e.g.c.a.a.a result) {
        d = worker;
        c = result;
    }

    @Override
    public void run() {
        // The flag check and the hand-off share one lock, so the flag cannot change between the
        // check and the call.
        synchronized (d.h_2) {
            if (d.i_2) {
                d.b();
            } else {
                d.j.m(c);
            }
        }
    }
}
