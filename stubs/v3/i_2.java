// Stand-in for Material's SnackbarManager.Callback: the token by which the manager knows a bar.
package v3;

public interface i_2 {
}
