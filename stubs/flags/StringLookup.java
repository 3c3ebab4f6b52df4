// Stand-in for a string replacement hook: the replacement for a resource string, or null for none.
package flags;

public interface StringLookup {
    String getReplacement(String res, String parent);
}
