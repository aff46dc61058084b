/*
 * Stand-in for appcompat's AppCompatActivity (appcompat is not served on Maven Central): the real
 * support-v4 FragmentActivity, with no action bar, as the app's NoActionBar theme gives none.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /**
     * Always null; appcompat returns one when the theme has an action bar.
     */
    public ActionBar getSupportActionBar() {
        return null;
    }
}
