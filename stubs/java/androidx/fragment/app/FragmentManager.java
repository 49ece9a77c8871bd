/*
 * Stand-in for androidx.fragment.app.FragmentManager. The real library is served only by Google's
 * Maven repository, which cannot be reached here. It belongs to one FragmentActivity, applies
 * committed transactions on the main thread (posted, and at the latest when the host starts) and
 * moves the added fragments along with the host's state: views created once the host has started,
 * onResume on each host resume, onDestroy when the host is destroyed.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Queues committed transactions and applies their add, hide and show steps in a posted main-thread
 * pass, or when the host reaches STARTED or DESTROYED; it then moves each added fragment toward
 * the host's state: view created from STARTED, onResume on each entry to RESUMED, view removed and
 * onDestroy on DESTROYED.
 */
public class FragmentManager {
    static final int DESTROYED = -1;
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    private final Activity mHost;
    private int mState = INITIALIZING;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private Handler mHandler;
    private boolean mExecPosted;

    FragmentManager(Activity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void enqueue(FragmentTransaction transaction) {
        if (mState == DESTROYED) {
            return;
        }
        mPending.add(transaction);
        if (!mExecPosted) {
            mExecPosted = true;
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.post(this::execPendingActions);
        }
    }

    void execPendingActions() {
        mExecPosted = false;
        while (!mPending.isEmpty()) {
            FragmentTransaction t = mPending.remove(0);
            if (mState == DESTROYED) {
                continue;
            }
            for (FragmentTransaction.Op op : t.mOps) {
                Fragment f = op.fragment;
                switch (op.cmd) {
                    case FragmentTransaction.OP_ADD:
                        if (mAdded.contains(f)) {
                            throw new IllegalStateException("Fragment already added: " + f);
                        }
                        f.mHost = mHost;
                        f.mContainerId = op.containerViewId;
                        mAdded.add(f);
                        break;
                    case FragmentTransaction.OP_HIDE:
                        f.mHidden = true;
                        if (f.mView != null) {
                            f.mView.setVisibility(View.GONE);
                        }
                        break;
                    case FragmentTransaction.OP_SHOW:
                        f.mHidden = false;
                        if (f.mView != null) {
                            f.mView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
            for (Fragment f : new ArrayList<>(mAdded)) {
                moveToState(f);
            }
        }
    }

    /** Called by the host activity at each step of its lifecycle. */
    void dispatchState(int state) {
        mState = state;
        if (state >= STARTED || state == DESTROYED) {
            execPendingActions();
        }
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f);
        }
        if (state == DESTROYED) {
            mAdded.clear();
            mPending.clear();
        }
    }

    private void moveToState(Fragment f) {
        if (mState == DESTROYED) {
            if (!f.mDestroyed) {
                f.mResumed = false;
                if (f.mView != null) {
                    ViewParent parent = f.mView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(f.mView);
                    }
                }
                f.onDestroy();
                f.mDestroyed = true;
                f.mView = null;
                f.mHost = null;
            }
            return;
        }
        if (mState >= STARTED && !f.mViewCreated) {
            ViewGroup container = mHost.findViewById(f.mContainerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " for fragment " + f);
            }
            f.mViewCreated = true;
            // No fragment state is saved here, so the bundle is always null, whereas androidx
            // passes the saved state when the host is recreated.
            View view = f.onCreateView(LayoutInflater.from(mHost), container, null);
            f.mView = view;
            if (view != null) {
                if (f.mHidden) {
                    view.setVisibility(View.GONE);
                }
                container.addView(view);
            }
        }
        if (mState == RESUMED && !f.mResumed) {
            f.mResumed = true;
            f.onResume();
        } else if (mState < RESUMED) {
            // Leaving RESUMED only clears the flag and calls no callback, unlike androidx, which
            // calls Fragment.onPause.
            f.mResumed = false;
        }
    }
}
