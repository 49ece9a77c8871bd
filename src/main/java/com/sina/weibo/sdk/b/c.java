package com.sina.weibo.sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs doInBackground() through the FutureTask future and delivers results to the main thread
 * through handler. The state in status moves through the constants in b.
 */
public abstract class c<Params, Progress, Result> {
    Handler handler;
    final d<Params, Result> worker;
    public final FutureTask<Result> future;
    volatile int status = b.PENDING;
    int threadPriority = 5;
    Params[] params;

    public c() {
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                a resultHolder = (a) message.obj;
                switch (message.what) {
                    // Message 1 carries a holder. onPostExecute runs on the main thread, then the
                    // state becomes FINISHED.
                    case 1:
                        resultHolder.task.onPostExecute(resultHolder.data[0]);
                        resultHolder.task.status = b.FINISHED;
                        message.obj = null;
                        return;
                }
            }
        };
        this.worker = new d<Params, Result>((byte) 0) {
            @Override
            public final Result call() {
                // threadPriority is applied on the worker thread before doInBackground() runs.
                android.os.Process.setThreadPriority(c.this.threadPriority);
                return c.this.doInBackground();
            }
        };
        this.future = new FutureTask<Result>(this.worker) {
        };
    }

    protected void onPostExecute(Result result) {
    }

    protected abstract Result doInBackground();


    private static final class a<Data> {
        final c task;
        final Data[] data;

        a(c task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    private abstract static class d<Params, Result> implements Callable<Result> {
        Params[] params;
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
        public static final int FINISHED = 3;
        public static final int RUNNING = 2;
        public static final int PENDING = 1;
        private static final int[] values = {PENDING, RUNNING, FINISHED};

        public static int[] values() {
            // Returns a copy so callers cannot alter the array.
            return values.clone();
        }

        protected b() {
        }
    }
}
