// Stand-in for AndroidX's menu presenter callback: told when a menu is set up, and may skip that.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onInitialized(MenuBuilder menu, boolean exists);

    boolean shouldSkipInit(MenuBuilder menu);
}
