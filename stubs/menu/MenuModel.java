// Stand-in for AndroidX's menu builder: passed to MenuCallback; none of its members are used.
package menu;

public class MenuModel {
}
