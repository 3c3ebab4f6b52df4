// Stand-in for AndroidX's menu presenter callback: told when a menu is set up, and may skip that.
package menu;

public interface MenuCallback {
    void onInitialized(MenuModel menu, boolean exists);

    boolean shouldSkipInit(MenuModel menu);
}
