// Stand-in for AndroidX's menu presenter callback: told when a menu is set up, and may skip that.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    void onInitialized(MenuBuilder menu, boolean exists);

    boolean shouldSkipInit(MenuBuilder menu);
}
