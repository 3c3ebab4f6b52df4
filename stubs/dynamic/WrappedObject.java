// Stand-in for Play services' IObjectWrapper: an object handed over as a binder.
package dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
