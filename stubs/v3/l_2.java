// Stand-in for Material's BaseTransientBottomBar: a bar known to the manager by its callback.
package v3;

public class l_2 {
    public final i_2 t = new i_2() {
    };
}
