package app.lifecycle.view;

/**
 * What a loading page shows: its content, the loading view, the empty view or the error view.
 */
public enum PageState {
    ContentView,
    LoadingView,
    EmptyView,
    ErrorView
}
