// Stand-in for the SDK's internal identifiers class of this name: plain, it holds nothing.
package com.facebook.internal;

public class b_2 {
}
