// Stand-in for the lifecycle library's observable value of this name: plain, only what this project calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class A_2 {

    public Object value;
    public final List<Object> observers = new ArrayList<>();

    // The current value.
    public Object d() {
        return value;
    }

    // Keeps the observer.
    public void i(Object observer) {
        observers.add(observer);
    }
}
