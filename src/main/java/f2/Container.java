/*
 * An immutable holder that App fills with already-resolved strings and passes to MainContent.
 */
package f2;

/**
 * What MainContent shows in place of the day view: showError is true while location permission is
 * missing.
 */
public final class Container {
    public final boolean showError;
    public final String title;
    public final String message;

    public Container(boolean showError, String title, String message) {
        this.showError = showError;
        this.title = title;
        this.message = message;
    }
}
