// Stand-in for a marker interface of the analytics helper; it has no members used.
package androidx.compose.ui.platform;

public interface i_2 {
}
