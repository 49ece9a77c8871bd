/*
 * Stand-in for androidx.fragment.app.FragmentTransaction. The real library is served only by
 * Google's Maven repository, which cannot be reached here. It records add / hide / show in order;
 * commitAllowingStateLoss hands them to the FragmentManager, which applies them on the main thread
 * right after the current message (or when the host starts), as the real one does.
 */
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_HIDE = 2;
    static final int OP_SHOW = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerViewId;

        Op(int cmd, Fragment fragment, int containerViewId) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerViewId = containerViewId;
        }
    }

    private final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        mOps.add(new Op(OP_ADD, fragment, containerViewId));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment, 0));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(OP_SHOW, fragment, 0));
        return this;
    }

    /** Schedules the transaction; the result is the back-stack id, -1 as it is not on the back stack. */
    public int commitAllowingStateLoss() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.enqueue(this);
        return -1;
    }
}
