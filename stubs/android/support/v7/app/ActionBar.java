/*
 * Stand-in for appcompat's ActionBar type: only the members the JiaoZi player calls in fullscreen,
 * after it has checked getSupportActionBar() for null.
 */
package android.support.v7.app;

public abstract class ActionBar {

    public abstract void show();

    public abstract void hide();

    public abstract void setShowHideAnimationEnabled(boolean enabled);
}
