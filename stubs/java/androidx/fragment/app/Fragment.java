/*
 * Stand-in for androidx.fragment.app.Fragment. The real library is served only by Google's Maven
 * repository, which cannot be reached here. This one holds the members the app's fragments use:
 * created with `new`, added by a FragmentTransaction into a container of the host activity, it gets
 * onCreateView once the host has started (the view goes into the container, hidden while the
 * fragment is hidden), onResume each time the host resumes, and onDestroy (its view taken out of
 * the container) when the host is destroyed. getContext() is the host activity while attached.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity mHost;
    int mContainerId;
    View mView;
    boolean mViewCreated;
    boolean mHidden;
    boolean mResumed;
    boolean mDestroyed;

    public Fragment() {
    }

    /** The host activity, or null while the fragment is not attached. */
    public Context getContext() {
        return mHost;
    }

    public void startActivity(Intent intent) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
