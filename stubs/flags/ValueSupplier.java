// Stand-in for Play services' flag supplier interface: gives a flag's value.
package flags;

public interface ValueSupplier {
    Object getFlagValue();
}
