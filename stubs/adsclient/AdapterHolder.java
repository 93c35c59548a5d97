// Stand-in for the ad SDK's adapter holder: plain, only what this project calls.
package adsclient;

public class AdapterHolder {

    public Object adapter;
}
