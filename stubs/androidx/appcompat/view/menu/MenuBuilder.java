// Stand-in for AndroidX's menu builder: passed to MenuPresenter.Callback; none of its members are used.
package androidx.appcompat.view.menu;

public class MenuBuilder {
}
