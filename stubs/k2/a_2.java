// Stand-in for a marker interface of the analytics helper; it has no members used.
package k2;

public interface a_2 {
}
