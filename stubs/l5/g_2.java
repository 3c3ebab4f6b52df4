// Stand-in for a marker interface of the analytics helper; it has no members used.
package l5;

public interface g_2 {
}
