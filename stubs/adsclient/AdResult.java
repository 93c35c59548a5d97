// Stand-in for the ad SDK's ad result: plain, it holds nothing.
package adsclient;

public class AdResult {
}
