/*
 * Stand-in for androidx.appcompat.app.AppCompatActivity. The real library is served only by
 * Google's Maven repository, which cannot be reached here. The app calls on it only platform
 * Activity API and getSupportFragmentManager(), which this one inherits from the FragmentActivity
 * stand-in (fragments follow the activity's lifecycle). No action bar or theme work is done.
 */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }
}
