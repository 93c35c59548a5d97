// Stand-in for the SDK's internal exception of this name: plain, only what this project calls.
package com.facebook;

public class m_2 extends RuntimeException {

    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
