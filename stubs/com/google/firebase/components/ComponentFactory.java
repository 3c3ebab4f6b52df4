// Stand-in for Firebase's ComponentFactory: makes a component from the container.
package g4;

import androidx.appcompat.widget.p4_2;

public interface f_2 {
    Object c(p4_2 container);
}
