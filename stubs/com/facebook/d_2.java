// Stand-in for the SDK's internal class of this name: plain, only what this project calls. Here it is the message channel's queue token.
package com.facebook;

public class d_2 {
}
