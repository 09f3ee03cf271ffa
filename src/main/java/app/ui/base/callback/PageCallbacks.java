package app.ui.base.callback;

/**
 * Type of the optional page-callback variable of the list-item bindings (presenter, handler,
 * eventHandler, clickHandler, pageCallbacks). The bindings only store it; no layout calls it yet.
 */
public interface PageCallbacks {
}
