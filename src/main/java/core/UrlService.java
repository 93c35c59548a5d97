/*
 * Declares URL launch and web view calls, each taking its arguments as one list.
 */
package core;

import java.util.List;

public interface UrlService {

    Object canLaunchUrl(List args);

    Object launchUrl(List args);

    Object openUrlInApp(List args);

    Object supportsCustomTabs(List args);

    Object closeWebView(List args);
}
