package com.sina.weibo.sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs o() through the FutureTask S and delivers results to the main thread through handler x. The
 * state in Q moves through the constants in b.
 */
public abstract class c<Params, Progress, Result> {
    Handler x;
    final d<Params, Result> R;
    public final FutureTask<Result> S;
    volatile int Q = b.Z;
    int T = 5;
    Params[] U;

    public c() {
        this.x = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                a resultHolder = (a) message.obj;
                switch (message.what) {
                    // Message 1 carries a holder. onPostExecute runs on the main thread, then the
                    // state becomes ab.
                    case 1:
                        resultHolder.X.onPostExecute(resultHolder.Y[0]);
                        resultHolder.X.Q = b.ab;
                        message.obj = null;
                        return;
                }
            }
        };
        this.R = new d<Params, Result>((byte) 0) {
            @Override
            public final Result call() {
                // Priority T is applied on the worker thread before o() runs.
                android.os.Process.setThreadPriority(c.this.T);
                return c.this.o();
            }
        };
        this.S = new FutureTask<Result>(this.R) {
        };
    }

    protected void onPostExecute(Result result) {
    }

    protected abstract Result o();


    private static final class a<Data> {
        final c X;
        final Data[] Y;

        a(c task, Data... data) {
            this.X = task;
            this.Y = data;
        }
    }

    private abstract static class d<Params, Result> implements Callable<Result> {
        Params[] ad;
        int priority;

        private d() {
            this.priority = 10;
        }

        d(byte b) {
            this();
        }
    }

    private abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        public c_2(d callable) {
            super(callable);
            this.priority = callable.priority;
        }
    }

    public static final class b {
        public static final int ab = 3;
        public static final int aa = 2;
        public static final int Z = 1;
        private static final int[] ac = {Z, aa, ab};

        public static int[] p() {
            // Returns a copy so callers cannot alter ac.
            return (int[]) ac.clone();
        }

        protected b() {
        }
    }
}
