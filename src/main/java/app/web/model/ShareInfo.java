/*
 * Plain data holder for a shared page's url, title and subtitle.
 */
package app.web.model;

public class ShareInfo {
    public String url;
    public String title;
    public String subtitle;
}
